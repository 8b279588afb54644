/*
 * Carries one MenuList list and two separate Classify lists, with no logic.
 */
package cn.melnonix.team.demo.model;

import java.util.List;

public class MenuDetailedData {

    public List<MenuList> list;
    public List<Classify> listClassify;
    public List<Classify> listClassify1;

}
