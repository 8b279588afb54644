// Stand-in for the banner library's Transformer: page transformers a Banner can use.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
  public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

  /** The leaving page slides away; the entering one fades in and grows from behind it. */
  public static class DepthPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
      boolean behind = position > 0 && position < 1;
      float scale = behind ? 0.75f + 0.25f * (1 - position) : 1;
      page.setAlpha(behind ? 1 - position : position >= 1 ? 0 : 1);
      page.setTranslationX(behind ? -page.getWidth() * position : 0);
      page.setScaleX(scale);
      page.setScaleY(scale);
    }
  }
}
