/*
 * Supplies BirthdaysState for the birthdays screen by calling BirthdaysModule.provideState, with
 * the module as the only dependency.
 */
package com.torleno.islearn.feature_birthdays_impl.di;

import com.torleno.islearn.feature_birthdays_impl.presentation.BirthdaysState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BirthdaysModule_ProvideStateFactory implements Factory<BirthdaysState> {
  private final BirthdaysModule module;

  public BirthdaysModule_ProvideStateFactory(BirthdaysModule module) {
    this.module = module;
  }

  @Override
  public BirthdaysState get() {
    return provideState(module);
  }

  public static BirthdaysModule_ProvideStateFactory create(BirthdaysModule module) {
    return new BirthdaysModule_ProvideStateFactory(module);
  }

  public static BirthdaysState provideState(BirthdaysModule instance) {
    // Each call asks the module anew; a null state throws NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideState());
  }
}
