/*
 * Connects CancellationActivity's annotated fields and click methods to its layout. The
 * constructor looks up each required view by id and stores it in the activity. The send-code and
 * confirm buttons both route to onClick, and the country view routes to onViewClicked. Each
 * clickable view is also kept here so unbind can detach its listener later.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.menu.R;

public class CancellationActivity_ViewBinding<T extends CancellationActivity> implements Unbinder {
  protected T target;

  /**
   * The three view fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131296734;

  private View view2131296416;

  private View view2131296824;

  @UiThread
  public CancellationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the described field if the layout lacks the
    // id or has another view type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_smsCode, "field 'tvSmsCode'", EditText.class);
    // The view is fetched untyped first because it is needed both as the typed field and for the
    // listener below.
    view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
    view2131296734 = view;
    // A debouncing listener drops a repeated click that arrives before the previous one is
    // handled. This keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    view2131296824 = view;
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
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields and listeners keeps the views and activity from holding each
    // other after unbinding.
    target.phone = null;
    target.tvSmsCode = null;
    target.sendCode = null;
    target.confirm = null;
    target.tvCountry = null;

    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;

    this.target = null;
  }
}
