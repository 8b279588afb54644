/*
 * MultipleItem subtype with no fields; its constructor just forwards the item type.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;

/*
* 推荐菜谱
* */
public class HomeTitle3 extends MultipleItem  implements Serializable {

   public HomeTitle3(int itemType) {
      super(itemType);
   }
}
