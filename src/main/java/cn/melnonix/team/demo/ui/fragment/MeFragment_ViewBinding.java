/*
 * Binds MeFragment's eight view fields and gives each of its seven clickable rows a debounced
 * listener. Every listener forwards the clicked view to onClick(View), which branches on the id.
 * head and name are only looked up and get no listener, while layout_out1 gets a listener but no
 * field. unbind clears the fields, then the listeners, then target, and may run only once.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.menu.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * These seven fields keep the listener views so unbind can remove each listener. This includes
   * the layout_out1 view, which has no field on the fragment.
   */
  private View view2131296412;

  private View view2131296560;

  private View view2131296862;

  private View view2131296735;

  private View view2131296487;

  private View view2131296561;

  private View view2131296304;

  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onClick'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", LinearLayout.class);
    view2131296412 = view;
    // All rows share one handler, so passing p0 is what lets onClick(View) pick the destination
    // from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_out, "field 'layoutOut' and method 'onClick'");
    target.layoutOut = Utils.castView(view, R.id.layout_out, "field 'layoutOut'", LinearLayout.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info, "field 'userInfo' and method 'onClick'");
    target.userInfo = Utils.castView(view, R.id.user_info, "field 'userInfo'", LinearLayout.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "field 'settings' and method 'onClick'");
    target.settings = Utils.castView(view, R.id.settings, "field 'settings'", LinearLayout.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_video, "field 'goodVideo' and method 'onClick'");
    target.goodVideo = Utils.castView(view, R.id.good_video, "field 'goodVideo'", LinearLayout.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", LinearLayout.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // head and name are display-only; resultData fills them after the personal-data request.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // layout_out1 must exist in the layout even though the fragment keeps no field for it, because
    // a required lookup fails when the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_out1, "method 'onClick'");
    view2131296561 = view;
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
    // target is cleared at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collection = null;
    target.layoutOut = null;
    target.userInfo = null;
    target.settings = null;
    target.goodVideo = null;
    target.about = null;
    target.head = null;
    target.name = null;

    // Each anonymous listener captures the final target, so detaching them stops the row views
    // from keeping the fragment reachable after unbind.
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;

    this.target = null;
  }
}
