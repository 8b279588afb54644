/*
 * Connects GoodVideoActivity to its video1 row as a RelativeLayout. Clicks are forwarded to
 * onClick with the clicked view, so its id switch works. unbind clears the field and the listener,
 * and a second call throws.
 */
package cn.melnonix.team.demo.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.menu.R;

public class GoodVideoActivity_ViewBinding<T extends GoodVideoActivity> implements Unbinder {
  protected T target;

  private View video1View;

  @UiThread
  public GoodVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.video1, "field 'video1' and method 'onClick'");
    target.video1 = Utils.castView(view, R.id.video1, "field 'video1'", RelativeLayout.class);
    // Kept so unbind can remove the click listener from the same view.
    video1View = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.video1 = null;

    video1View.setOnClickListener(null);
    video1View = null;

    this.target = null;
  }
}
