/*
 * Connects PolicyActivity's web view field and both button handlers to views under a given root.
 * The constructor looks up each id and attaches debouncing listeners that call onClick. unbind
 * clears the field and listeners once and throws on a second call.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.menu.R;

public class PolicyActivity_ViewBinding<T extends PolicyActivity> implements Unbinder {
  protected T target;

  private View sbExitView;

  private View sbConfirmView;

  @UiThread
  public PolicyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The web view has no click handler, so it is only found and cast.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The exit and confirm buttons are kept only as views for unbind; both route to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.sb_exit, "method 'onClick'");
    sbExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_confirm, "method 'onClick'");
    sbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so repeated unbinding is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    // Listeners are removed so the buttons stop calling into the activity.
    sbExitView.setOnClickListener(null);
    sbExitView = null;
    sbConfirmView.setOnClickListener(null);
    sbConfirmView = null;

    this.target = null;
  }
}
