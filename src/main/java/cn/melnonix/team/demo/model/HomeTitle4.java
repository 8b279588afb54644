/*
 * MultipleItem subtype that forwards its item type and holds a list of MenuFood8 entries.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;
import java.util.List;

/*
 *热门搜索 热门推荐
 * */
public class HomeTitle4 extends MultipleItem  implements Serializable {
  public HomeTitle4(int itemType) {
      super(itemType);
   }
  public List<MenuFood8> list;
}
