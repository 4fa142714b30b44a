/*
 * Adapts PrepareApplicationUseCase_Factory to IPrepareApplicationUseCaseFactory, forwarding the
 * caller's IContentCacheFilesHolder to it on each get. create and createFactoryProvider both wrap
 * one new adapter in an InstanceFactory and differ only in whether the returned Provider is typed
 * as javax.inject.Provider or dagger.internal.Provider.
 */
package com.torleno.islearn.domain;

import com.torleno.islearn.corecontent.domain.file.IContentCacheFilesHolder;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IPrepareApplicationUseCaseFactory_Impl implements IPrepareApplicationUseCaseFactory {
  private final PrepareApplicationUseCase_Factory delegateFactory;

  IPrepareApplicationUseCaseFactory_Impl(PrepareApplicationUseCase_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PrepareApplicationUseCase get(IContentCacheFilesHolder coreContentCacheFilesHolder) {
    return delegateFactory.get(coreContentCacheFilesHolder);
  }

  public static Provider<IPrepareApplicationUseCaseFactory> create(
      PrepareApplicationUseCase_Factory delegateFactory) {
    return InstanceFactory.create(new IPrepareApplicationUseCaseFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IPrepareApplicationUseCaseFactory> createFactoryProvider(
      PrepareApplicationUseCase_Factory delegateFactory) {
    return InstanceFactory.create(new IPrepareApplicationUseCaseFactory_Impl(delegateFactory));
  }
}
