/*
 * Serializable category record holding an id, name, pid and pic strings, and a boolean flag t.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;

public class Classify implements Serializable {

    private static final long serialVersionUID = 1L;

    public Long classifyId;

    public String name;

    public String pid;

    public String pic;

    public boolean t;
}
