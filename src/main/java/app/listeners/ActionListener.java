package app.listeners;

import app.view.ext.Action;

/**
 * An action that reports its call to its binding together with the source id it was created
 * with, so one binding can tell its actions apart.
 */
public final class ActionListener implements Action {
  final ActionCallback mCallback;
  final int mSourceId;

  public ActionListener(ActionCallback callback, int sourceId) {
    mCallback = callback;
    mSourceId = sourceId;
  }

  @Override
  public void invoke() {
    mCallback._internalCallbackOnCheckedChange(mSourceId);
  }

  public interface ActionCallback {
    void _internalCallbackOnCheckedChange(int sourceId);
  }
}
