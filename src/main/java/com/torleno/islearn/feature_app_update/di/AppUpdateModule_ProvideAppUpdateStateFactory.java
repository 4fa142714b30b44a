/*
 * Supplies AppUpdateState by calling the module's provideAppUpdateState with an empty-list image
 * feature toggle taken from its provider. The module builds the state from that toggle. This
 * factory only resolves the toggle on each get and rejects a null result.
 */
package com.torleno.islearn.feature_app_update.di;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_app_update.presentation.AppUpdateState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdateModule_ProvideAppUpdateStateFactory implements Factory<AppUpdateState> {
  private final AppUpdateModule module;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public AppUpdateModule_ProvideAppUpdateStateFactory(AppUpdateModule module, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.module = module;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  @Override
  public AppUpdateState get() {
    // Each get reads the toggle provider again, so the state is built from whatever toggle it
    // returns at that moment.
    return provideAppUpdateState(module, emptyListImageFeatureToggleProvider.get());
  }

  public static AppUpdateModule_ProvideAppUpdateStateFactory create(AppUpdateModule module, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new AppUpdateModule_ProvideAppUpdateStateFactory(module, emptyListImageFeatureToggleProvider);
  }

  public static AppUpdateState provideAppUpdateState(AppUpdateModule instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    // A null state from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateState(emptyListImageFeatureToggle));
  }
}
