// Stand-in for MarqueeView: a plain ViewFlipper.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {
  public MarqueeView(Context context) { super(context); }

  public MarqueeView(Context context, AttributeSet attrs) { super(context, attrs); }
}
