// Stand-in for XDroidMvp's NetError: the exception a failed request is reported with.
package cn.droidlover.xdroidmvp.net;

public class NetError extends Exception {
  public NetError(Throwable cause) { super(cause.getMessage(), cause); }
}
