/*
 * Serves the profile form's starting state by passing each get to the module, which returns
 * ProfileFormState.default(). Nothing is cached, so each request gets a new result. A null result
 * makes checkNotNullFromProvides throw.
 */
package com.torleno.islearn.feature_new_employees_impl.di;

import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.ProfileFormState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewEmployeesModule_ProvideProfileFormStateFactory implements Factory<ProfileFormState> {
  private final NewEmployeesModule module;

  public NewEmployeesModule_ProvideProfileFormStateFactory(NewEmployeesModule module) {
    this.module = module;
  }

  @Override
  public ProfileFormState get() {
    return provideProfileFormState(module);
  }

  public static NewEmployeesModule_ProvideProfileFormStateFactory create(NewEmployeesModule module) {
    return new NewEmployeesModule_ProvideProfileFormStateFactory(module);
  }

  public static ProfileFormState provideProfileFormState(NewEmployeesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileFormState());
  }
}
