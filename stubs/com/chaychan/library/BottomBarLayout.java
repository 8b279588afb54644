// Stand-in for BottomBarLayout: its children are tabs that switch and follow a ViewPager.
package com.chaychan.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBarLayout extends LinearLayout {
  private ViewPager viewPager;

  public BottomBarLayout(Context context) { this(context, null); }

  public BottomBarLayout(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(HORIZONTAL); }

  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
    for (int i = 0; i < getChildCount(); i++) {
      final int index = i;
      getChildAt(i).setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) { setCurrentItem(index); }
      });
    }
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) { select(position); }
    });
    select(viewPager.getCurrentItem());
  }

  public void setCurrentItem(int index) {
    if (viewPager != null) viewPager.setCurrentItem(index, false);
    select(index);
  }

  private void select(int index) {
    for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
  }
}
