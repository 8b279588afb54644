// Stand-in for XPopup's entry point: a Builder that shows custom popups and confirm popups, the latter as an
// android.app.AlertDialog.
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
        private SimpleCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** Popups are not animated by this stand-in. */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        /** Custom popups here have no input to open the keyboard for. */
        public Builder autoOpenSoftInput(boolean open) {
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            return popup;
        }

        public ConfirmPopup asConfirm(String title, String content, String cancelText, String confirmText,
                                      OnConfirmListener confirm, OnCancelListener cancel, boolean isHideCancel) {
            final SimpleCallback cb = callback != null ? callback : new SimpleCallback();
            AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                    .setCancelable(!cb.onBackPressed())
                    .setPositiveButton(confirmText, click(confirm, null));
            if (!isHideCancel) b.setNegativeButton(cancelText, click(null, cancel));
            AlertDialog dialog = b.create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    cb.onDismiss();
                }
            });
            cb.onCreated();
            return new ConfirmPopup(dialog, cb);
        }

        private static DialogInterface.OnClickListener click(final OnConfirmListener confirm,
                                                             final OnCancelListener cancel) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (confirm != null) confirm.onConfirm();
                    if (cancel != null) cancel.onCancel();
                }
            };
        }
    }

    /** A confirm popup: show() opens its dialog. */
    public static class ConfirmPopup {
        private final AlertDialog dialog;
        private final SimpleCallback callback;

        ConfirmPopup(AlertDialog dialog, SimpleCallback callback) {
            this.dialog = dialog;
            this.callback = callback;
        }

        public ConfirmPopup show() {
            dialog.show();
            callback.onShow();
            return this;
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
