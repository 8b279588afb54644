// Stand-in for XDroidMvp's VDelegateBase: shows VDelegate messages as android.widget.Toast.
package cn.droidlover.xdroidmvp.mvp;

import android.content.Context;
import android.widget.Toast;

public class VDelegateBase implements VDelegate {
  private final Context context;

  private VDelegateBase(Context context) { this.context = context; }

  public static VDelegate create(Context context) { return new VDelegateBase(context); }

  @Override
  public void toastShort(String msg) { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show(); }

  @Override
  public void toastLong(String msg) { Toast.makeText(context, msg, Toast.LENGTH_LONG).show(); }
}
