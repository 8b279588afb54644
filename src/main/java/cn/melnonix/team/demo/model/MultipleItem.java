package cn.melnonix.team.demo.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the home list. itemType picks the row's layout in HomeAdapter and the cast in
 * HomeFragment; the server sends it with every home item.
 */
public class MultipleItem implements MultiItemEntity {

    public int itemType;

    public MultipleItem() {
    }

    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
