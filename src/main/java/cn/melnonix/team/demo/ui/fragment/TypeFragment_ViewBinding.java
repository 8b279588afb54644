/*
 * Binds TypeFragment's contentLv field to the RecyclerView with id content_lv and clears it on
 * unbind. The stored target is nulled, so a repeated unbind throws IllegalStateException.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melnonix.team.menu.R;

/**
 * Binds TypeFragment's list view and clears it again on unbind.
 */
public class TypeFragment_ViewBinding<T extends TypeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TypeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the layout lacks content_lv or if that view is not a RecyclerView.
    target.contentLv = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'contentLv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLv = null;

    this.target = null;
  }
}
