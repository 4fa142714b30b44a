/*
 * Dagger factory for PasswordChangeState that pairs the module with a provider of the empty list
 * image toggle. Each get first asks the provider for a toggle and then calls the module. The
 * toggle's state is therefore read at that moment, not once when the factory is built.
 */
package com.torleno.islearn.feature_password_change_impl.di;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordChangeModule_ProvidePasswordChangeStateFactory implements Factory<PasswordChangeState> {
  private final PasswordChangeModule module;

  /**
   * This is a Provider rather than an instance, so the toggle is resolved on each get instead of
   * when the factory is constructed.
   */
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public PasswordChangeModule_ProvidePasswordChangeStateFactory(PasswordChangeModule module, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.module = module;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  @Override
  public PasswordChangeState get() {
    return providePasswordChangeState(module, emptyListImageFeatureToggleProvider.get());
  }

  public static PasswordChangeModule_ProvidePasswordChangeStateFactory create(PasswordChangeModule module, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new PasswordChangeModule_ProvidePasswordChangeStateFactory(module, emptyListImageFeatureToggleProvider);
  }

  /**
   * Usable without a factory instance. The null check turns a null return from the module into a
   * NullPointerException.
   */
  public static PasswordChangeState providePasswordChangeState(PasswordChangeModule instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    return Preconditions.checkNotNullFromProvides(instance.providePasswordChangeState(emptyListImageFeatureToggle));
  }
}
