/*
 * MultipleItem subtype that forwards its item type to the parent and carries a list of MenuFood7
 * entries.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;
import java.util.List;

/*
 * 商家推荐
 * */
public class HomeTitle1 extends MultipleItem implements Serializable {
    public List<MenuFood7> list;

    public HomeTitle1(int itemType) {
        super(itemType);
    }
}
