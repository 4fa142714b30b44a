/*
 * Implements ILearningPathInfoUseCaseFactory by forwarding every call to a
 * LearningPathInfoUseCase_Factory. The caller supplies the launch info and the legacy launch use
 * case at run time, and the delegate fills in the remaining dependencies from its providers.
 */
package com.torleno.islearn.feature_info_learning_path.domain;

import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase;
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ILearningPathInfoUseCaseFactory_Impl implements ILearningPathInfoUseCaseFactory {
  private final LearningPathInfoUseCase_Factory delegateFactory;

  /**
   * Package-private, so code outside this package gets an instance through create or
   * createFactoryProvider.
   */
  ILearningPathInfoUseCaseFactory_Impl(LearningPathInfoUseCase_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LearningPathInfoUseCase get(ContentLaunchInfo info,
      ILaunchContentLegacyUseCase launchContentLegacyUseCase) {
    return delegateFactory.get(info, launchContentLegacyUseCase);
  }

  public static Provider<ILearningPathInfoUseCaseFactory> create(
      LearningPathInfoUseCase_Factory delegateFactory) {
    // InstanceFactory wraps this one object, so every get() on the returned provider yields the
    // same factory. createFactoryProvider differs only in its Dagger-internal return type.
    return InstanceFactory.create(new ILearningPathInfoUseCaseFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ILearningPathInfoUseCaseFactory> createFactoryProvider(
      LearningPathInfoUseCase_Factory delegateFactory) {
    return InstanceFactory.create(new ILearningPathInfoUseCaseFactory_Impl(delegateFactory));
  }
}
