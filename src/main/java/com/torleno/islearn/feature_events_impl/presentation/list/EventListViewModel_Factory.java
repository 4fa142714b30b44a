/*
 * Supplies EventListViewModel instances for Dagger. It keeps eight providers and leaves them
 * unresolved until get(): the initial list state, the user provider, the navigator, the UI mapper,
 * the privacy policy check, and use cases for getting the event list, loading initial data and
 * refreshing. Each get() resolves all eight and passes them to newInstance, which calls the
 * EventListViewModel constructor with the same argument order. create() and the public constructor
 * are equivalent ways to build the factory.
 */
package com.torleno.islearn.feature_events_impl.presentation.list;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_events_impl.domain.list.GetEventListUseCase;
import com.torleno.islearn.feature_events_impl.domain.list.LoadInitialDataUseCase;
import com.torleno.islearn.feature_events_impl.domain.list.RefreshEventsUseCase;
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator;
import com.torleno.islearn.feature_events_impl.presentation.EventsUIMapper;
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventListViewModel_Factory implements Factory<EventListViewModel> {
  /**
   * Resolved on every get(), so each view model receives the state object the provider returns at
   * that time rather than one fixed when the factory was built.
   */
  private final Provider<EventListState> initialStateProvider;

  private final Provider<GetEventListUseCase> getEventListProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<LoadInitialDataUseCase> loadInitialDataProvider;

  /**
   * Named for refreshing an event list but typed as Provider<RefreshEventsUseCase>; create() and
   * newInstance keep the same name.
   */
  private final Provider<RefreshEventsUseCase> refreshEventListProvider;

  private final Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyProvider;

  private final Provider<IEventsNavigator> navigatorProvider;

  private final Provider<EventsUIMapper> uiMapperProvider;

  public EventListViewModel_Factory(Provider<EventListState> initialStateProvider,
      Provider<GetEventListUseCase> getEventListProvider, Provider<IUserProvider> userProvider,
      Provider<LoadInitialDataUseCase> loadInitialDataProvider,
      Provider<RefreshEventsUseCase> refreshEventListProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyProvider,
      Provider<IEventsNavigator> navigatorProvider, Provider<EventsUIMapper> uiMapperProvider) {
    this.initialStateProvider = initialStateProvider;
    this.getEventListProvider = getEventListProvider;
    this.userProvider = userProvider;
    this.loadInitialDataProvider = loadInitialDataProvider;
    this.refreshEventListProvider = refreshEventListProvider;
    this.checkPrivacyPolicyProvider = checkPrivacyPolicyProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiMapperProvider = uiMapperProvider;
  }

  @Override
  public EventListViewModel get() {
    // Provider calls run in argument order, initial state first and UI mapper last; if one throws,
    // the later providers are not queried and no view model is built.
    return newInstance(initialStateProvider.get(), getEventListProvider.get(), userProvider.get(), loadInitialDataProvider.get(), refreshEventListProvider.get(), checkPrivacyPolicyProvider.get(), navigatorProvider.get(), uiMapperProvider.get());
  }

  public static EventListViewModel_Factory create(
      Provider<EventListState> initialStateProvider,
      Provider<GetEventListUseCase> getEventListProvider,
      Provider<IUserProvider> userProvider,
      Provider<LoadInitialDataUseCase> loadInitialDataProvider,
      Provider<RefreshEventsUseCase> refreshEventListProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyProvider,
      Provider<IEventsNavigator> navigatorProvider,
      Provider<EventsUIMapper> uiMapperProvider) {
    // Returns a new factory per call; nothing is cached between calls.
    return new EventListViewModel_Factory(initialStateProvider, getEventListProvider, userProvider, loadInitialDataProvider, refreshEventListProvider, checkPrivacyPolicyProvider, navigatorProvider, uiMapperProvider);
  }

  /**
   * Arguments are forwarded as given, and this method itself checks none of them for null.
   */
  public static EventListViewModel newInstance(EventListState initialState,
      GetEventListUseCase getEventListUseCase, IUserProvider userProvider,
      LoadInitialDataUseCase loadInitialDataUseCase,
      RefreshEventsUseCase refreshEventListUseCase,
      ICheckPrivacyPolicyUseCase checkPrivacyPolicyUseCase, IEventsNavigator navigator,
      EventsUIMapper uiMapper) {
    return new EventListViewModel(initialState, getEventListUseCase, userProvider, loadInitialDataUseCase, refreshEventListUseCase, checkPrivacyPolicyUseCase, navigator, uiMapper);
  }
}
