// Stand-in for XPopup's Builder: shows custom popups, and confirm popups as an AlertDialog.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {
  public static class Builder {
    private final Context context;
    private SimpleCallback callback = new SimpleCallback();

    public Builder(Context context) { this.context = context; }

    /** Popups are not animated, and custom ones here have no input to open the keyboard for. */
    public Builder popupAnimation(PopupAnimation animation) { return this; }

    public Builder autoOpenSoftInput(boolean open) { return this; }

    public Builder setPopupCallback(SimpleCallback callback) { this.callback = callback; return this; }

    public BasePopupView asCustom(BasePopupView popup) { return popup; }

    /** Returns the dialog unshown; show() opens it. */
    public AlertDialog asConfirm(String title, String content, String cancelText, String confirmText,
        final OnConfirmListener confirm, final OnCancelListener cancel, boolean isHideCancel) {
      DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          if (which == DialogInterface.BUTTON_POSITIVE && confirm != null) confirm.onConfirm();
          if (which == DialogInterface.BUTTON_NEGATIVE && cancel != null) cancel.onCancel();
        }
      };
      // onBackPressed is asked once, while building, and fixes whether back or an outside tap
      // closes the dialog; the library asks it at each back press.
      AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
          .setCancelable(!callback.onBackPressed()).setPositiveButton(confirmText, click);
      if (!isHideCancel) b.setNegativeButton(cancelText, click);
      return b.create();
    }
  }
}
