/*
 * Wires a RegisterActivity to its views. The constructor finds each required view by id, stores it
 * in the activity's fields and attaches click listeners that call the activity's onViewClicked
 * handlers. The four clickable views are also kept here, so that unbind can remove their listeners
 * before it clears every field and the target. unbind may run at most once.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.menu.R;

import com.allen.library.SuperButton;

/**
 * Binds RegisterActivity's views. iv_back, tv_send and btn_register go to onViewClicked(View);
 * tv_country goes to onViewClicked().
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * This and the three fields below are kept only so unbind can detach the listeners; the target's
   * own fields are nulled separately.
   */
  private View ivBackView;

  private View tvCountryView;

  private View tvSendView;

  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local serves each clickable view in turn: it is found, cast into the target's field,
    // saved here and given its listener.
    View view;
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks reach doClick through ButterKnife's DebouncingOnClickListener. The clicked view is
    // passed on, so onViewClicked can tell iv_back, tv_send and btn_register apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    tvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_country calls the no-argument overload instead, so its handler never learns which
        // view was clicked.
        target.onViewClicked();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_smsCode, "field 'tvSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", SuperButton.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPassword = null;
    target.ivBack = null;
    target.tvCountry = null;
    target.tvPhone = null;
    target.tvSend = null;
    target.tvSmsCode = null;
    target.btnRegister = null;

    // Listeners are cleared on the saved views so the views no longer call into the released
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    // target is nulled last, so a later unbind trips the check above.
    this.target = null;
  }
}
