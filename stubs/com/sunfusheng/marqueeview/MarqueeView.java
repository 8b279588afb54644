// Stand-in for MarqueeView: a plain ViewFlipper that flips only when it holds messages.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {
  public MarqueeView(Context context) { super(context); }

  public MarqueeView(Context context, AttributeSet attrs) { super(context, attrs); }

  @Override
  public void startFlipping() { if (getChildCount() > 0) super.startFlipping(); }
}
