// Stand-in for XPopup's SimpleCallback: popup lifecycle hooks; onBackPressed returning true keeps the popup open.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {
    public void onCreated() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    public boolean onBackPressed() {
        return false;
    }
}
