/*
 * Keeps at most one blocking progress dialog for the whole app in a static field. show replaces
 * any current dialog with a new non-cancelable one built from the dialog_progress layout, and
 * dismiss closes it and clears the field.
 */
package com.selvevel.imageenhancer.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selvevel.imageenhancer.R;

public class ProgressUtils {
    private static Dialog dialog;

    public static void show(Context context, String message) {
        // Dismissing the old dialog first keeps two dialogs from stacking when show is called
        // twice.
        if (dialog != null)
            dialog.dismiss();

        dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A null message keeps the layout's default text.
        if (message != null) {
            TextView textView = dialog.findViewById(R.id.message);
            textView.setText(message);
        }

        dialog.show();
    }


    public static void dismiss() {
        // If the dialog exists but is not showing, the field is kept and nothing happens.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
