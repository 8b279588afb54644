/*
 * Assigns LoginActivity's button, account, password and textView fields from the source view.
 * Debounced clicks on bt_commit go to onClick and clicks on yhxy go to xyClick. unbind clears
 * those four fields and detaches both listeners, and it throws if called again because target is
 * then null.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.menu.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These two views keep their listeners reachable, so unbind can set them to null.
   */
  private View view2131296372;

  private View view2131296881;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.bt_commit, "field 'button'", Button.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a handler use findRequiredViewAsType, which looks up and casts in one step.
    target.account = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yhxy, "field 'textView' and method 'xyClick'");
    target.textView = Utils.castView(view, R.id.yhxy, "field 'textView'", TextView.class);
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xyClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;
    target.account = null;
    target.password = null;
    target.textView = null;

    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;

    // Clearing target last makes any later unbind throw.
    this.target = null;
  }
}
