// Stand-in for XPopup's BasePopupView: a dimmed overlay added over its Activity's content.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
  private boolean created;

  public BasePopupView(Context context) {
    super(context);
    setBackgroundColor(0x80000000);
    setClickable(true);
  }

  public BasePopupView show() {
    if (getParent() != null) return this;
    Context c = getContext();
    while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
    ViewGroup content = ((Activity) c).findViewById(android.R.id.content);
    if (!created) {
      created = true;
      onCreate();
    }
    content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    onShow();
    return this;
  }

  /**
   * Removes the view at once, with no dismiss animation or callback, unlike the library.
   */
  public void dismiss() { if (getParent() != null) ((ViewGroup) getParent()).removeView(this); }

  protected void onCreate() { }

  protected void onShow() { }
}
