// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.qq), the SDK not being
// served here: a() fits a dialog's window once it is shown, at the given width (0 keeps the
// window's own) and with the given dimming behind it; or runs an action on a view once the view has
// been laid out.
package com.pspdfkit.internal;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

public final class qq {

    private qq() {
    }

    public static void a(AlertDialog dialog, int widthPx, float dimAmount) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        if (widthPx > 0) {
            window.setLayout(widthPx, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        window.setDimAmount(dimAmount);
    }

    public static void a(View view, Runnable action) {
        if (view.isLaidOut()) {
            action.run();
        } else {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    action.run();
                }
            });
        }
    }
}
