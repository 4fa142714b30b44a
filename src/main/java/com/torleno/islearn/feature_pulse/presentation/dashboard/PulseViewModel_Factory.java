/*
 * Creates PulseViewModel instances for Dagger. The constructor only stores four providers, so
 * nothing is resolved when the factory is built. Each get() call asks every provider for a value
 * and passes the results, in the same order, to newInstance, which calls the PulseViewModel
 * constructor. The static create method is equivalent to the constructor. newInstance also lets
 * code that already holds the four dependencies build a view model without any providers.
 */
package com.torleno.islearn.feature_pulse.presentation.dashboard;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_pulse.domain.GetPulseUrlUseCase;
import com.torleno.islearn.feature_pulse.presentation.PulseState;
import com.torleno.islearn.feature_pulse.presentation.ReloadTrigger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulseViewModel_Factory implements Factory<PulseViewModel> {
  private final Provider<PulseState> initialStateProvider;

  private final Provider<GetPulseUrlUseCase> getPulseUrlProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  private final Provider<ReloadTrigger> reloadTriggerProvider;

  public PulseViewModel_Factory(Provider<PulseState> initialStateProvider,
      Provider<GetPulseUrlUseCase> getPulseUrlProvider,
      Provider<IBaseNavigator> navigatorProvider, Provider<ReloadTrigger> reloadTriggerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.getPulseUrlProvider = getPulseUrlProvider;
    this.navigatorProvider = navigatorProvider;
    this.reloadTriggerProvider = reloadTriggerProvider;
  }

  @Override
  public PulseViewModel get() {
    // The providers are queried here, on each call, rather than in the constructor. So every get()
    // returns a new PulseViewModel, built from whatever the providers return at that moment. The
    // argument order (state, URL use case, navigator, reload trigger) must match newInstance's
    // parameter list.
    return newInstance(initialStateProvider.get(), getPulseUrlProvider.get(), navigatorProvider.get(), reloadTriggerProvider.get());
  }

  public static PulseViewModel_Factory create(Provider<PulseState> initialStateProvider,
      Provider<GetPulseUrlUseCase> getPulseUrlProvider,
      Provider<IBaseNavigator> navigatorProvider, Provider<ReloadTrigger> reloadTriggerProvider) {
    return new PulseViewModel_Factory(initialStateProvider, getPulseUrlProvider, navigatorProvider, reloadTriggerProvider);
  }

  public static PulseViewModel newInstance(PulseState initialState, GetPulseUrlUseCase getPulseUrl,
      IBaseNavigator navigator, ReloadTrigger reloadTrigger) {
    return new PulseViewModel(initialState, getPulseUrl, navigator, reloadTrigger);
  }
}
