/*
 * Builds RemarkTestPlayerViewModel instances from five providers stored at construction. Nothing
 * is resolved until get() runs; it then takes one value from each provider and hands them to
 * newInstance, which forwards them unchanged to the view model constructor. RefreshTrigger is also
 * a dependency of the list view model factory, so whether both view models see the same trigger
 * depends on how its provider is bound. create and newInstance are static entry points for
 * building the factory or the view model directly.
 */
package com.torleno.islearn.feature_remark.presentation.player;

import com.torleno.islearn.feature_remark.domain.GetRemarkTestUrlUseCase;
import com.torleno.islearn.feature_remark.domain.RemarkTestCountProvider;
import com.torleno.islearn.feature_remark.navigation.IRemarkNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemarkTestPlayerViewModel_Factory implements Factory<RemarkTestPlayerViewModel> {
  private final Provider<PlayerState> initialStateProvider;

  private final Provider<GetRemarkTestUrlUseCase> getRemarkTestUrlProvider;

  /**
   * Despite its name, this field is a Provider of RemarkTestCountProvider; calling get() on it
   * yields the count provider object, not a count.
   */
  private final Provider<RemarkTestCountProvider> remarkTestCountProvider;

  private final Provider<RefreshTrigger> refreshTriggerProvider;

  /**
   * Typed as the IRemarkNavigator provider even though it is named screenOpenerProvider; its value
   * becomes the constructor's last argument.
   */
  private final Provider<IRemarkNavigator> screenOpenerProvider;

  public RemarkTestPlayerViewModel_Factory(Provider<PlayerState> initialStateProvider,
      Provider<GetRemarkTestUrlUseCase> getRemarkTestUrlProvider,
      Provider<RemarkTestCountProvider> remarkTestCountProvider,
      Provider<RefreshTrigger> refreshTriggerProvider,
      Provider<IRemarkNavigator> screenOpenerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.getRemarkTestUrlProvider = getRemarkTestUrlProvider;
    this.remarkTestCountProvider = remarkTestCountProvider;
    this.refreshTriggerProvider = refreshTriggerProvider;
    this.screenOpenerProvider = screenOpenerProvider;
  }

  @Override
  public RemarkTestPlayerViewModel get() {
    return newInstance(initialStateProvider.get(), getRemarkTestUrlProvider.get(), remarkTestCountProvider.get(), refreshTriggerProvider.get(), screenOpenerProvider.get());
  }

  public static RemarkTestPlayerViewModel_Factory create(
      Provider<PlayerState> initialStateProvider,
      Provider<GetRemarkTestUrlUseCase> getRemarkTestUrlProvider,
      Provider<RemarkTestCountProvider> remarkTestCountProvider,
      Provider<RefreshTrigger> refreshTriggerProvider,
      Provider<IRemarkNavigator> screenOpenerProvider) {
    return new RemarkTestPlayerViewModel_Factory(initialStateProvider, getRemarkTestUrlProvider, remarkTestCountProvider, refreshTriggerProvider, screenOpenerProvider);
  }

  public static RemarkTestPlayerViewModel newInstance(PlayerState initialState,
      GetRemarkTestUrlUseCase getRemarkTestUrlUseCase,
      RemarkTestCountProvider remarkTestCountProvider, RefreshTrigger refreshTrigger,
      IRemarkNavigator screenOpener) {
    return new RemarkTestPlayerViewModel(initialState, getRemarkTestUrlUseCase, remarkTestCountProvider, refreshTrigger, screenOpener);
  }
}
