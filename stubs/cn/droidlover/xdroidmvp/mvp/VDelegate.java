// Stand-in for XDroidMvp's VDelegate: shows short and long messages.
package cn.droidlover.xdroidmvp.mvp;

public interface VDelegate {
  void toastShort(String msg);

  void toastLong(String msg);
}
