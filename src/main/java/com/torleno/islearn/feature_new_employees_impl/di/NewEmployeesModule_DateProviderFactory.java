/*
 * Serves the date provider by calling the module's dateProvider on each get, so every request
 * receives a new provider. checkNotNullFromProvides throws if the module returns null.
 */
package com.torleno.islearn.feature_new_employees_impl.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewEmployeesModule_DateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final NewEmployeesModule module;

  public NewEmployeesModule_DateProviderFactory(NewEmployeesModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return dateProvider(module);
  }

  public static NewEmployeesModule_DateProviderFactory create(NewEmployeesModule module) {
    return new NewEmployeesModule_DateProviderFactory(module);
  }

  public static IThreeTenDateProvider dateProvider(NewEmployeesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
