/*
 * Wires MenuDetailedActivity's fields to views found in the source view: back, contentLayout,
 * navView, drawerLayout, search and title. Every lookup is required, so a missing id or wrong type
 * throws during construction. unbind nulls each field, detaches the two click listeners through
 * the kept view references, and clears the target.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.melnonix.team.menu.R;

/**
 * Binds MenuDetailedActivity's views. back and search both send their clicks to onClick(View).
 */
public class MenuDetailedActivity_ViewBinding<T extends MenuDetailedActivity> implements Unbinder {
  protected T target;

  /**
   * backView and searchView are kept so that unbind can detach their click listeners even after
   * the activity's fields are nulled.
   */
  private View backView;

  private View searchView;

  @UiThread
  public MenuDetailedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast to ImageView for the field and used as is for the
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.xRecycler, "field 'contentLayout'", XRecyclerContentLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title is bound as an EditText even though it shares the R.id.title name used by the
    // adapters' cells.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, because target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.contentLayout = null;
    target.navView = null;
    target.drawerLayout = null;
    target.search = null;
    target.title = null;

    // Without removing the listener, the back view would still call onClick on an activity whose
    // fields are already null.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
