/*
 * Serves the list screen's starting state by passing each get to the module, which returns
 * NewEmployeesState.default(). Nothing is cached, so every request gets the module's result anew.
 * A null result makes checkNotNullFromProvides throw.
 */
package com.torleno.islearn.feature_new_employees_impl.di;

import com.torleno.islearn.feature_new_employees_impl.presentation.list.NewEmployeesState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewEmployeesModule_ProvideNewEmployeesStateFactory implements Factory<NewEmployeesState> {
  private final NewEmployeesModule module;

  public NewEmployeesModule_ProvideNewEmployeesStateFactory(NewEmployeesModule module) {
    this.module = module;
  }

  @Override
  public NewEmployeesState get() {
    return provideNewEmployeesState(module);
  }

  public static NewEmployeesModule_ProvideNewEmployeesStateFactory create(NewEmployeesModule module) {
    return new NewEmployeesModule_ProvideNewEmployeesStateFactory(module);
  }

  public static NewEmployeesState provideNewEmployeesState(NewEmployeesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewEmployeesState());
  }
}
