package app.glide;

import android.view.View;

/**
 * Entry point for getting the AppRequestManager of a view.
 */
public abstract class GlideViews {
    /**
     * Wrapper for {@link com.bumptech.glide.Glide#with(View)} returning an AppRequestManager
     */
    public static AppRequestManager getRequestManager(View view) {
        // The cast throws ClassCastException if the view's manager is not an AppRequestManager.
        return (AppRequestManager) com.bumptech.glide.Glide.with(view);
    }
}
