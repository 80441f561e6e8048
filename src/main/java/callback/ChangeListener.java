package callback;

import android.view.View;

/**
 * A click listener that reports the click to its binding together with the source id it was
 * created with, so one binding can tell its clickable views apart.
 */
public final class ChangeListener implements View.OnClickListener {
  final ClickCallback mCallback;
  final int mSourceId;

  public ChangeListener(ClickCallback callback, int sourceId) {
    mCallback = callback;
    mSourceId = sourceId;
  }

  public ChangeListener(Listener listener, int sourceId) {
    this((ClickCallback) listener::onClick, sourceId);
  }

  @Override
  public void onClick(View callbackArg_0) {
    mCallback.onClick(mSourceId, callbackArg_0);
  }

  public interface ClickCallback {
    void onClick(int sourceId, View callbackArg_0);
  }

  public interface Listener {
    void onClick(int sourceId, View callbackArg_0);
  }
}
