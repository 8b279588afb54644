/*
 * Fieldless MultipleItem subtype that only passes its item type upward.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;

/*
 * 招聘信息
 * */
public class HomeTitle2 extends MultipleItem  implements Serializable {
   public HomeTitle2(int itemType) {
      super(itemType);
   }
}
