/*
 * Binds LoginFragment's six view fields and six click targets under a source view, then detaches
 * them all in unbind. bt_commit calls onClick(View), tv_country calls onViewClicked, and yhxy and
 * yszc both call xyClick with the clicked view so it can switch on the id. bt_regisert and wjmm
 * get listeners without fields and call onClick() and onClickwjmm(). Each listener view is kept in
 * its own field so unbind can clear it.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.menu.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View view2131296372;

  private View view2131296881;

  private View view2131296824;

  private View view2131296883;

  private View view2131296373;

  private View view2131296875;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // bt_commit and bt_regisert resolve to two different onClick overloads. This one passes the
    // view; the bt_regisert listener calls the no-argument version.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.bt_commit, "field 'button'", Button.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yhxy, "field 'textView' and method 'xyClick'");
    target.textView = Utils.castView(view, R.id.yhxy, "field 'textView'", TextView.class);
    view2131296881 = view;
    // Each listener is a debounced ButterKnife listener, so a tap arriving before the previous one
    // has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xyClick(p0);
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
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // yszc has no field on the fragment. The view is held here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.yszc, "method 'xyClick'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_regisert, "method 'onClick'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wjmm, "method 'onClickwjmm'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickwjmm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fields are nulled first, then each stored view loses its listener, and target is cleared
    // last, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;
    target.account = null;
    target.password = null;
    target.textView = null;
    target.tvCountry = null;
    target.checkbox = null;

    // Removing the listeners matters because each anonymous listener holds the final target. Views
    // that outlive the binding would otherwise keep the fragment reachable.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;

    this.target = null;
  }
}
