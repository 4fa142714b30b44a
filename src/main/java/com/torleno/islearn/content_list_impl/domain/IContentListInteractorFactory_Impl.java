/*
 * Implements IContentListInteractorFactory by forwarding each get call, with its category type and
 * view model, to a single ContentListInteractor_Factory.
 */
package com.torleno.islearn.content_list_impl.domain;

import com.torleno.islearn.content_list_impl.presentation.IContentListViewModel;
import com.torleno.islearn.corecontent.domain.courses.CategoryType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IContentListInteractorFactory_Impl implements IContentListInteractorFactory {
  private final ContentListInteractor_Factory delegateFactory;

  IContentListInteractorFactory_Impl(ContentListInteractor_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ContentListInteractor get(CategoryType categoryType, IContentListViewModel viewModel) {
    return delegateFactory.get(categoryType, viewModel);
  }

  public static Provider<IContentListInteractorFactory> create(
      ContentListInteractor_Factory delegateFactory) {
    // Wraps one adapter instance in InstanceFactory, so every get on the returned provider returns
    // that same adapter. createFactoryProvider does the same and differs only in its declared
    // return type.
    return InstanceFactory.create(new IContentListInteractorFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IContentListInteractorFactory> createFactoryProvider(
      ContentListInteractor_Factory delegateFactory) {
    return InstanceFactory.create(new IContentListInteractorFactory_Impl(delegateFactory));
  }
}
