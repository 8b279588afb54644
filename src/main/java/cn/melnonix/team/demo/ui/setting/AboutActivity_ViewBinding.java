/*
 * Connects AboutActivity to its views. The constructor looks up logo as an ImageView and
 * layout_out as a LinearLayout, and routes layout_out clicks to onClick through a debouncing
 * listener. unbind reverses every step. Required lookups fail when a view is absent, and the
 * description strings name the field for that error.
 */
package cn.melnonix.team.demo.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.menu.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View layoutOutView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'imageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_out, "field 'layoutOut' and method 'onClick'");
    target.layoutOut = Utils.castView(view, R.id.layout_out, "field 'layoutOut'", LinearLayout.class);
    // Kept so unbind can detach the click listener.
    layoutOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.layoutOut = null;

    layoutOutView.setOnClickListener(null);
    layoutOutView = null;

    this.target = null;
  }
}
