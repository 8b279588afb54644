/*
 * Assigns ForgetPassWordActivity's seven view fields from the source view and attaches debounced
 * click listeners. confirm and sendCode both call the shared onClick with the clicked view, which
 * chooses the action by id, and tvCountry calls onViewClicked. unbind clears the fields, removes
 * the three listeners and drops the target, so it can run only once.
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

public class ForgetPassWordActivity_ViewBinding<T extends ForgetPassWordActivity> implements Unbinder {
  protected T target;

  /**
   * The three View fields hold the clickable views, so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View view2131296416;

  private View view2131296734;

  private View view2131296824;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_smsCode, "field 'tvSmsCode'", EditText.class);
    target.tvNewPass = Utils.findRequiredViewAsType(source, R.id.tv_newPass, "field 'tvNewPass'", EditText.class);
    target.tvReNewPass = Utils.findRequiredViewAsType(source, R.id.tv_reNewPass, "field 'tvReNewPass'", EditText.class);
    // findRequiredView fails with this description when the id is missing from the layout, naming
    // both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets onClick switch on the view id to tell confirm from sendCode.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
    view2131296734 = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.tvSmsCode = null;
    target.tvNewPass = null;
    target.tvReNewPass = null;
    target.confirm = null;
    target.sendCode = null;
    target.tvCountry = null;

    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;

    this.target = null;
  }
}
