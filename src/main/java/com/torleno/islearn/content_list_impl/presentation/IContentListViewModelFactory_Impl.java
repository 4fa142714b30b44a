/*
 * Implements IContentListViewModelFactory by forwarding get(state) to a
 * ContentListViewModel_Factory, so callers can obtain a view model by passing only a state. Both
 * static creators wrap a new instance in InstanceFactory, and the returned provider hands back
 * that one object on every get.
 */
package com.torleno.islearn.content_list_impl.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IContentListViewModelFactory_Impl implements IContentListViewModelFactory {
  private final ContentListViewModel_Factory delegateFactory;

  IContentListViewModelFactory_Impl(ContentListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ContentListViewModel get(ContentListState state) {
    return delegateFactory.get(state);
  }

  public static Provider<IContentListViewModelFactory> create(
      ContentListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IContentListViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Same as create but typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<IContentListViewModelFactory> createFactoryProvider(
      ContentListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IContentListViewModelFactory_Impl(delegateFactory));
  }
}
