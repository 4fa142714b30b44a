/*
 * Supplies the IProfileFormPushFeatureHandler binding by calling profileFormPushFeatureHandler()
 * on the NewEmployeesApiModule it holds; get() and the static method share one path.
 */
package com.torleno.islearn.feature_new_employees_impl.di;

import com.torleno.islearn.feature_new_employees_api.IProfileFormPushFeatureHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewEmployeesApiModule_ProfileFormPushFeatureHandlerFactory implements Factory<IProfileFormPushFeatureHandler> {
  private final NewEmployeesApiModule module;

  public NewEmployeesApiModule_ProfileFormPushFeatureHandlerFactory(NewEmployeesApiModule module) {
    this.module = module;
  }

  @Override
  public IProfileFormPushFeatureHandler get() {
    return profileFormPushFeatureHandler(module);
  }

  public static NewEmployeesApiModule_ProfileFormPushFeatureHandlerFactory create(
      NewEmployeesApiModule module) {
    return new NewEmployeesApiModule_ProfileFormPushFeatureHandlerFactory(module);
  }

  public static IProfileFormPushFeatureHandler profileFormPushFeatureHandler(
      NewEmployeesApiModule instance) {
    // Each call goes to the module again, and a null return throws NullPointerException rather
    // than reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.profileFormPushFeatureHandler());
  }
}
