/*
 * Static setters that write already-built dependencies straight into a SearchFragment's fields,
 * one field per method and with no checks. Since they only assign, call order doesn't matter, and
 * if the same method runs twice the last value stays.
 */
package lifecycle;

import app.list.decor.FactoryAdapter;

import ch.velsator.boardroom.feature.search.SearchFragment;

import app.navdrawer.FlowCoordinator;

import app.search.nav.SearchNavigator;

import app.ui.meetings.ProfileLookupUseCase;

public abstract class SearchFragmentInjector {
  /**
   * filterStore and settingsStore share the FactoryAdapter type but go to adapter and
   * recentsAdapter respectively, so swapping these two calls swaps the two fields.
   */
  public static void injectFilterStore(
      SearchFragment instance,
      FactoryAdapter filterStore
  ) {
    instance.adapter = filterStore;
  }

  public static void injectEventBus(
      SearchFragment instance,
      ProfileLookupUseCase eventBus
  ) {
    instance.getRoomColor = eventBus;
  }

  public static void injectRouter(
      SearchFragment instance,
      FlowCoordinator router
  ) {
    instance.navigator = router;
  }

  public static void injectSettingsStore(
      SearchFragment instance,
      FactoryAdapter settingsStore
  ) {
    instance.recentsAdapter = settingsStore;
  }

  public static void injectNavigator(
      SearchFragment instance,
      SearchNavigator navigator
  ) {
    instance.searchFlowNavigator = navigator;
  }
}
