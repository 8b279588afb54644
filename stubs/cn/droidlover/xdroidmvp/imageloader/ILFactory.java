// Stand-in for XDroidMvp's ILFactory: hands out one ILoader that loads images with Glide.
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ILFactory {
  private static final ILoader LOADER = new ILoader() {
    @Override
    public void loadNet(ImageView target, String url, Options options) {
      Glide.with(target.getContext()).load(url).apply(base(options)).into(target);
    }

    @Override
    public void loadCircle(String url, ImageView target, Options options) {
      Glide.with(target.getContext()).load(url).apply(base(options).circleCrop()).into(target);
    }
  };

  public static ILoader getLoader() { return LOADER; }

  private static RequestOptions base(ILoader.Options o) {
    return o == null ? new RequestOptions() : new RequestOptions().placeholder(o.loadingResId).error(o.loadErrorResId);
  }
}
