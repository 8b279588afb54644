/*
 * Wires a HomeFragment's contentLv, root and marqueeView fields to views found under the source
 * view, and sends taps on the root layout to the fragment's onClick(). The constructor must run
 * before the fragment uses those fields. unbind undoes all of it and may be called only once per
 * binding, because it clears target.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.menu.R;

import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View view2131296690;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.contentLv = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'contentLv'", RecyclerView.class);
    // The root view is fetched once and used twice: cast into target.root and given the click
    // listener. A required lookup fails if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onClick'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", RelativeLayout.class);
    // The view is kept so unbind can still detach its listener after target.root has been nulled.
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and stops here, instead of dereferencing the
    // cleared view field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLv = null;
    target.root = null;
    target.marqueeView = null;

    view2131296690.setOnClickListener(null);
    view2131296690 = null;

    this.target = null;
  }
}
