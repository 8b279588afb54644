/*
 * Groups many public lists in one object: MenuList sections, Classify headers, Notice entries, and
 * lists of the MenuFood variants. It has no logic, and its fields are filled from outside.
 */
package cn.melnonix.team.demo.model;

import java.util.List;

/*
 * 首页所有数据
 * */
public class HomeData {

    public List<MenuList> list;

    public List<MenuFood5> list8;
    public List<MenuFood3> list6;
    public List<MenuFood7> list10;
    public List<MenuFood8> list11;
    public List<MenuFood6> list9;
    public List<MenuFood4> list7;
    public List<MenuFood> list1;
    public List<MenuFood1> list5;
    /**
     * list4 and list5 share the MenuFood1 type, just as list1, list2 and list3 share MenuFood.
     */
    public List<MenuFood1> list4;
    public List<Classify> headList;
    public List<MenuFood> list2;

    public List<MenuFood> list3;
    public List<Notice> list89;



}
