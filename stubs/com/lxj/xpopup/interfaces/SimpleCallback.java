// Stand-in for XPopup's SimpleCallback: popup hooks; only onBackPressed is consulted (true keeps a confirm open).
package com.lxj.xpopup.interfaces;

public class SimpleCallback {
  public void onCreated() { }

  public void onShow() { }

  public void onDismiss() { }

  public boolean onBackPressed() { return false; }
}
