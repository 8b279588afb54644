// Stand-in for XDroidMvp's ILoader: the image loading calls the app makes.
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

public interface ILoader {
  void loadNet(ImageView target, String url, Options options);

  void loadCircle(String url, ImageView target, Options options);

  class Options {
    public final int loadingResId, loadErrorResId;

    public Options(int loadingResId, int loadErrorResId) {
      this.loadingResId = loadingResId;
      this.loadErrorResId = loadErrorResId;
    }
  }
}
