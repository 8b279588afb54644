/*
 * Serializable MultipleItem record with the same fourteen public entry fields as MenuFood7. It
 * adds no behaviour and is filled directly by callers.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;

public class MenuFood8 extends MultipleItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public Long menuId;
    public String title;
    public String content;
    public String pic;
    public String num;
    public Boolean selectLove;
    public String createTime;
    public String classifyCd;
    public String classifyPid;
    public String className;
    public String pidName;
    public String type;
    public String url;
    public String cdName;//1准备材料  2制作步骤
}
