/*
 * Minimal view model that holds one observable ResourceValue state on top of BaseViewModel.
 * getState hands out the mutable holder itself, so callers can both observe and set it.
 */
package lifecycle;

import app.core.base.BaseViewModel;

import app.viewmodel.MutableLiveData;
import app.main.ResourceValue;

public final class SearchViewModel extends BaseViewModel {
  private final MutableLiveData<ResourceValue> state = new MutableLiveData<>();


  public SearchViewModel() {
    // The base class's default dispatchers
    super(app.schedulers.DefaultSchedulerProvider.INSTANCE);
  }

  public final MutableLiveData<ResourceValue> getState() {
    return this.state;
  }
}
