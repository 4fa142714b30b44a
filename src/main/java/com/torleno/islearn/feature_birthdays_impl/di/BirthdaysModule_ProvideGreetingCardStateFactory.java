/*
 * Supplies the greeting card screen's GreetingCardState from BirthdaysModule, which needs no other
 * dependencies, so the factory holds only the module.
 */
package com.torleno.islearn.feature_birthdays_impl.di;

import com.torleno.islearn.feature_birthdays_impl.presentation.greeting.GreetingCardState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BirthdaysModule_ProvideGreetingCardStateFactory implements Factory<GreetingCardState> {
  private final BirthdaysModule module;

  public BirthdaysModule_ProvideGreetingCardStateFactory(BirthdaysModule module) {
    this.module = module;
  }

  @Override
  public GreetingCardState get() {
    // get and the static method share one path, so both apply the same null check.
    return provideGreetingCardState(module);
  }

  public static BirthdaysModule_ProvideGreetingCardStateFactory create(BirthdaysModule module) {
    return new BirthdaysModule_ProvideGreetingCardStateFactory(module);
  }

  public static GreetingCardState provideGreetingCardState(BirthdaysModule instance) {
    // Each call asks the module again; a null state throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGreetingCardState());
  }
}
