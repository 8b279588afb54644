package cn.melnonix.team.demo.model;

import java.io.Serializable;

/*
 * 商家推荐
 * */
public class HomeTtile extends MultipleItem implements Serializable {
    public HomeTtile(int itemType) {
        super(itemType);
    }
}
