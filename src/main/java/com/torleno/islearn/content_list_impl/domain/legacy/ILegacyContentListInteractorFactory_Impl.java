/*
 * Implements ILegacyContentListInteractorFactory by forwarding every call to
 * LegacyContentListInteractor_Factory. Callers pass the category type and view-model listener at
 * runtime, while the remaining dependencies come from the delegate's providers.
 */
package com.torleno.islearn.content_list_impl.domain.legacy;

import com.torleno.islearn.content_list_impl.presentation.legacy.ILegacyContentListViewModel;
import com.torleno.islearn.corecontent.domain.courses.CategoryType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ILegacyContentListInteractorFactory_Impl implements ILegacyContentListInteractorFactory {
  private final LegacyContentListInteractor_Factory delegateFactory;

  ILegacyContentListInteractorFactory_Impl(LegacyContentListInteractor_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LegacyContentListInteractor get(CategoryType type, ILegacyContentListViewModel listener) {
    return delegateFactory.get(type, listener);
  }

  /**
   * Both create methods wrap one new instance in InstanceFactory, so the returned provider hands
   * out that same forwarding object every time. They differ only in the Provider type they return.
   */
  public static Provider<ILegacyContentListInteractorFactory> create(
      LegacyContentListInteractor_Factory delegateFactory) {
    return InstanceFactory.create(new ILegacyContentListInteractorFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ILegacyContentListInteractorFactory> createFactoryProvider(
      LegacyContentListInteractor_Factory delegateFactory) {
    return InstanceFactory.create(new ILegacyContentListInteractorFactory_Impl(delegateFactory));
  }
}
