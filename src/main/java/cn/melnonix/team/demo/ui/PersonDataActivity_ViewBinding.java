/*
 * Connects PersonDataActivity's annotated fields and click handlers to views under a given root.
 * The constructor finds each id, casts it into the target's field and attaches a debouncing
 * listener that calls onClick or onViewClicked. unbind reverses this once: it nulls the fields,
 * detaches the listeners and drops the target.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.menu.R;

public class PersonDataActivity_ViewBinding<T extends PersonDataActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind detects the cleared state.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove the listeners it added.
   */
  private View iconView;

  private View nickNameView;

  private View sexView;

  private View tvPasswordView;

  private View tvChangeView;

  @UiThread
  public PersonDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and the handler
    // bound to it.
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    iconView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another one too closely,
    // so a double tap does not open two pickers or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickName, "field 'nickName' and method 'onClick'");
    target.nickName = Utils.castView(view, R.id.nickName, "field 'nickName'", TextView.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex, "field 'sex' and method 'onClick'");
    target.sex = Utils.castView(view, R.id.sex, "field 'sex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password, "field 'tvPassword' and method 'onClick'");
    target.tvPassword = Utils.castView(view, R.id.tv_password, "field 'tvPassword'", TextView.class);
    tvPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // phone has no click handler, so it is only looked up and cast.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // tv_change gets a listener but no field; its handler takes no View argument.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.nickName = null;
    target.sex = null;
    target.tvPassword = null;
    target.phone = null;

    // Listeners are removed so the views no longer refer to this binding or its activity.
    iconView.setOnClickListener(null);
    iconView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    tvPasswordView.setOnClickListener(null);
    tvPasswordView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;

    this.target = null;
  }
}
