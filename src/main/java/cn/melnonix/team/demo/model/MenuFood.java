/*
 * Serializable MultipleItem record whose public fields describe a menu entry's id, text, picture,
 * counts, classification and timing. It also holds a list of MenuFood, so entries can nest entries
 * of the same shape.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;
import java.util.List;

/*
* 美味食品
* */
public class MenuFood  extends MultipleItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public Long menuId;
    public String title;
    public String content;
    public String pic;
    public List<MenuFood> list;
    public String num;
    /**
     * Boxed Boolean, so it stays null until set, unlike the primitive t further down, which starts
     * false.
     */
    public Boolean selectLove;
    public String createTime;
    public String classifyCd;
    public String classifyPid;
    public String className;
    public String pidName;
    public String type;
    public String url;
    public String cdName;//1准备材料  2制作步骤
    public boolean t;
    public String giveNum;
    public String des;
    public String preTime;
    public String diners;
    public String makeTime;


}
