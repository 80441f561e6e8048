package lifecycle;

import app.core.base.BaseViewModel;

import app.viewmodel.s_2;

/**
 * Holds one state object for the view model's whole life; getState always returns that same
 * instance.
 */
public final class SearchViewModel extends BaseViewModel {
  private final s_2 state = new s_2();


  public SearchViewModel() {
    // Synthetic constructor of the base class that applies its default arguments
    super(null, 1, null);
  }

  public final s_2 getState() {
    return this.state;
  }
}
