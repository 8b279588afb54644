/*
 * A home-list row that holds nothing beyond the itemType it hands to MultipleItem.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;

/*
 * 商家推荐
 * */
public class HomeTitle extends MultipleItem implements Serializable {
    public HomeTitle(int itemType) {
        super(itemType);
    }
}
