package com.lordaren.ktv.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the SDK's dialogs, shown with a dialog theme.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
