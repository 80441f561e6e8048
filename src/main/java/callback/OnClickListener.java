package callback;

import android.view.View;

/**
 * A click listener that reports the click to its binding together with the source id it was
 * created with.
 */
public final class OnClickListener implements View.OnClickListener {
  final ClickCallback mCallback;
  final int mSourceId;

  public OnClickListener(ClickCallback callback, int sourceId) {
    mCallback = callback;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mCallback.onClick(mSourceId, callbackArg_0);
  }

  public interface ClickCallback {
    void onClick(int sourceId, View callbackArg_0);
  }
}
