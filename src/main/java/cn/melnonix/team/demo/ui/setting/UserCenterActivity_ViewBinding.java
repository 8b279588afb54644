/*
 * Binds UserCenterActivity's imageView field to the user_avatar ImageView and clears it on unbind.
 * The stored target is nulled, so a repeated unbind throws IllegalStateException.
 */
package cn.melnonix.team.demo.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melnonix.team.menu.R;

/**
 * Binds UserCenterActivity's avatar view and clears it again on unbind.
 */
public class UserCenterActivity_ViewBinding<T extends UserCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the layout lacks user_avatar or if that view is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
