/*
 * Dagger factory for the screen's initial ResetPasswordState: each get reads the empty-list image
 * toggle from its provider and passes it to the module's provideResetPasswordState.
 */
package com.torleno.islearn.feature_password_reset_impl.di;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_password_reset_impl.presentation.ResetPasswordState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordModule_ProvideResetPasswordStateFactory implements Factory<ResetPasswordState> {
  private final ResetPasswordModule module;

  /**
   * Held as a provider, so a toggle is fetched at each get rather than once here.
   */
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public ResetPasswordModule_ProvideResetPasswordStateFactory(ResetPasswordModule module, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.module = module;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  @Override
  public ResetPasswordState get() {
    return provideResetPasswordState(module, emptyListImageFeatureToggleProvider.get());
  }

  /**
   * Static form of the constructor with the same module and provider.
   */
  public static ResetPasswordModule_ProvideResetPasswordStateFactory create(ResetPasswordModule module, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new ResetPasswordModule_ProvideResetPasswordStateFactory(module, emptyListImageFeatureToggleProvider);
  }

  public static ResetPasswordState provideResetPasswordState(ResetPasswordModule instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    // A null state from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideResetPasswordState(emptyListImageFeatureToggle));
  }
}
