// Stand-in for XPopup's CenterPopupView: a popup with its layout centered, height optionally capped.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public abstract class CenterPopupView extends BasePopupView {
  private View content;

  public CenterPopupView(Context context) { super(context); }

  protected abstract int getImplLayoutId();

  protected int getMaxHeight() { return 0; }

  @Override
  public BasePopupView show() {
    if (content == null) {
      content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
      ((LayoutParams) content.getLayoutParams()).gravity = Gravity.CENTER;
      addView(content);
    }
    return super.show();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int max = getMaxHeight();
    if (content != null && max > 0 && content.getMeasuredHeight() > max) {
      content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
    }
  }
}
