/*
 * Supplies the NewEmployeesProfileFormFeatureHandler binding by delegating to
 * provideProfileFormFeatureHandler() on its NewEmployeesApiModule; get() forwards to the static
 * method so both paths behave alike.
 */
package com.torleno.islearn.feature_new_employees_impl.di;

import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature.NewEmployeesProfileFormFeatureHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewEmployeesApiModule_ProvideProfileFormFeatureHandlerFactory implements Factory<NewEmployeesProfileFormFeatureHandler> {
  private final NewEmployeesApiModule module;

  public NewEmployeesApiModule_ProvideProfileFormFeatureHandlerFactory(
      NewEmployeesApiModule module) {
    this.module = module;
  }

  @Override
  public NewEmployeesProfileFormFeatureHandler get() {
    return provideProfileFormFeatureHandler(module);
  }

  public static NewEmployeesApiModule_ProvideProfileFormFeatureHandlerFactory create(
      NewEmployeesApiModule module) {
    return new NewEmployeesApiModule_ProvideProfileFormFeatureHandlerFactory(module);
  }

  public static NewEmployeesProfileFormFeatureHandler provideProfileFormFeatureHandler(
      NewEmployeesApiModule instance) {
    // No caching happens here, so any sharing of handlers depends on the module method; a null
    // return throws NullPointerException instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileFormFeatureHandler());
  }
}
