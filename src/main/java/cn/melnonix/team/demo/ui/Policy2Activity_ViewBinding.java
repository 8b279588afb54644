/*
 * Binds a Policy2Activity's webView field to the R.id.webView view when constructed. unbind clears
 * that field and the stored target, so a second unbind throws.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melnonix.team.menu.R;

/**
 * Binds Policy2Activity's WebView and clears it again on unbind.
 */
public class Policy2Activity_ViewBinding<T extends Policy2Activity> implements Unbinder {
  protected T target;

  @UiThread
  public Policy2Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
