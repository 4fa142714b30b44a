/*
 * Supplies a BirthdayFeatureHandler to Dagger by calling provideBirthdayFeatureHandler on the
 * stored BirthdaysApiModule each time get runs.
 */
package com.torleno.islearn.feature_birthdays_impl.di;

import com.torleno.islearn.feature_birthdays_impl.presentation.feature.BirthdayFeatureHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BirthdaysApiModule_ProvideBirthdayFeatureHandlerFactory implements Factory<BirthdayFeatureHandler> {
  /**
   * The module is held for the factory's lifetime, and every get goes through it.
   */
  private final BirthdaysApiModule module;

  public BirthdaysApiModule_ProvideBirthdayFeatureHandlerFactory(BirthdaysApiModule module) {
    this.module = module;
  }

  @Override
  public BirthdayFeatureHandler get() {
    return provideBirthdayFeatureHandler(module);
  }

  public static BirthdaysApiModule_ProvideBirthdayFeatureHandlerFactory create(
      BirthdaysApiModule module) {
    return new BirthdaysApiModule_ProvideBirthdayFeatureHandlerFactory(module);
  }

  public static BirthdayFeatureHandler provideBirthdayFeatureHandler(BirthdaysApiModule module) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing handler
    // fails at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(module.provideBirthdayFeatureHandler());
  }
}
