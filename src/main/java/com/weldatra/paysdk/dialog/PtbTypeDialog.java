/*
 * Themed dialog that, when needAuth is true, gets a title asking the user to finish real-name
 * verification first.
 */
package com.weldatra.paysdk.dialog;

import android.app.Dialog;
import android.content.Context;

public class PtbTypeDialog extends Dialog {
    public PtbTypeDialog(Context context, int theme, String data, boolean needAuth, int type) {
        super(context, theme);
        if (needAuth) {
            setTitle("请先实名认证");
        }
    }
}
