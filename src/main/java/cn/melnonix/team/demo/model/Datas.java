package cn.melnonix.team.demo.model;

import java.util.List;

/**
 * One page of a list; maxPizes is the number of pages.
 */
public class Datas<T> {
    public List<T> data;
    public int maxPizes;
}
