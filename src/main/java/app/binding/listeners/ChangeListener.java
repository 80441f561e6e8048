package app.binding.listeners;

import android.view.View;

/**
 * A click listener that reports the click to its binding together with the source id it was
 * created with.
 */
public final class ChangeListener implements View.OnClickListener {
  final ClickCallback mCallback;
  final int mSourceId;

  public ChangeListener(ClickCallback callback, int sourceId) {
    mCallback = callback;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mCallback.onCallbackClick(mSourceId, callbackArg_0);
  }

  public interface ClickCallback {
    void onCallbackClick(int sourceId, View callbackArg_0);
  }
}
