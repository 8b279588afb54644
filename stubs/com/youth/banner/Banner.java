// Stand-in for the banner library's Banner: a ViewPager of images with autoplay and page taps.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
  private final ViewPager pager;
  private ImageLoader imageLoader;
  private List<?> images = new ArrayList<>();
  private boolean autoPlay = true;
  private int delay = 2000;
  private OnBannerListener bannerListener;
  private final Runnable next = new Runnable() {
    @Override
    public void run() {
      int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
      // From the last page this scrolls back across every page; the library pads both ends so the
      // loop runs forward without a jump.
      if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
      postDelayed(this, delay);
    }
  };

  public Banner(Context context) { this(context, null); }

  public Banner(Context context, AttributeSet attrs) {
    super(context, attrs);
    pager = new ViewPager(context);
    addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /** Styles only change the indicator, which this stand-in does not draw. */
  public Banner setBannerStyle(int style) { return this; }

  public Banner setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; return this; }

  public Banner setImages(List<?> images) { this.images = images; return this; }

  public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
    try {
      pager.setPageTransformer(true, transformer.newInstance());
    } catch (Exception e) {
      throw new IllegalArgumentException(e);
    }
    return this;
  }

  public Banner isAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; return this; }

  public Banner setDelayTime(int delay) { this.delay = delay; return this; }

  public Banner setOnBannerListener(OnBannerListener listener) { bannerListener = listener; return this; }

  public Banner start() {
    final List<ImageView> pages = new ArrayList<>();
    for (int i = 0; i < images.size(); i++) {
      ImageView view = imageLoader.createImageView(getContext());
      imageLoader.displayImage(getContext(), images.get(i), view);
      final int index = i;
      view.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) { if (bannerListener != null) bannerListener.OnBannerClick(index); }
      });
      pages.add(view);
    }
    pager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() { return pages.size(); }

      @Override
      public boolean isViewFromObject(View view, Object object) { return view == object; }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }
    });
    schedule();
    return this;
  }

  private void schedule() {
    removeCallbacks(next);
    // Autoplay keeps running while the user drags; the library pauses it on touch down and resumes
    // it on release.
    if (autoPlay && isAttachedToWindow()) postDelayed(next, delay);
  }

  @Override
  protected void onAttachedToWindow() { super.onAttachedToWindow(); schedule(); }

  @Override
  protected void onDetachedFromWindow() { removeCallbacks(next); super.onDetachedFromWindow(); }
}
