/*
 * Pairs a title with a list of Classify entries, with no logic.
 */
package cn.melnonix.team.demo.model;

import java.util.List;

public class MenuList {

    public String title;
    public List<Classify> list;
}
