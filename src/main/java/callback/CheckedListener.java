package callback;

import android.widget.CompoundButton;

/**
 * A checked-change listener that reports the change to its binding together with the source id it
 * was created with.
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
  final ClickCallback mCallback;
  final int mSourceId;

  public CheckedListener(ClickCallback callback, int sourceId) {
    mCallback = callback;
    mSourceId = sourceId;
  }

  public CheckedListener(Listener listener, int sourceId) {
    this((ClickCallback) listener::onCheckedChanged, sourceId);
  }

  @Override
  public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
    mCallback.onCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
  }

  public interface ClickCallback {
    void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
  }

  public interface Listener {
    void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
  }
}
