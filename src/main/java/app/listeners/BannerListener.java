package app.listeners;

import ui.FormViewModel;

/**
 * A form callback that hands the submitted text to its binding together with the source id it
 * was created with.
 */
public final class BannerListener implements FormViewModel {
  final BannerCallback mCallback;
  final int mSourceId;

  public BannerListener(BannerCallback callback, int sourceId) {
    mCallback = callback;
    mSourceId = sourceId;
  }

  @Override
  public void onSubmit(String text) {
    mCallback._internalCallbackOnTextChanged(mSourceId, text);
  }

  public interface BannerCallback {
    void _internalCallbackOnTextChanged(int sourceId, String callbackArg_0);
  }
}
