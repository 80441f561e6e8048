/*
 * Factory for the lifecycle SearchViewModel, which needs no dependencies. The factory is a single
 * instance created lazily in a nested holder class, while get and create build a new view model on
 * every call.
 */
package lifecycle;

import dagger.internal.Factory;

public final class SearchViewModelFactory implements Factory {

  public static SearchViewModelFactory getInstance(){
    return SearchViewModelFactory.InstanceHolder.getInstance();
  }

  public static SearchViewModel create(){
    return new SearchViewModel();
  }

  @Override
  public SearchViewModel get() {
      return SearchViewModelFactory.create();
  }

  private static abstract class InstanceHolder{

    private static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory();

    static SearchViewModelFactory getInstance() {
      return SearchViewModelFactory.InstanceHolder.INSTANCE;
    }

  }

}
