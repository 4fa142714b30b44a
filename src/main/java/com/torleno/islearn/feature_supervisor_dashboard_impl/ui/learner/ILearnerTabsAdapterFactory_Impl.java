/*
 * Adapts LearnerTabsAdapter_Factory to the ILearnerTabsAdapterFactory interface, so callers can
 * build a LearnerTabsAdapter from a LearnerFragment they pass in at call time; the two static
 * methods wrap one such adapter in a Dagger provider.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ILearnerTabsAdapterFactory_Impl implements ILearnerTabsAdapterFactory {
  private final LearnerTabsAdapter_Factory delegateFactory;

  ILearnerTabsAdapterFactory_Impl(LearnerTabsAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LearnerTabsAdapter get(LearnerFragment fragment) {
    return delegateFactory.get(fragment);
  }

  public static Provider<ILearnerTabsAdapterFactory> create(LearnerTabsAdapter_Factory delegateFactory) {
    // InstanceFactory returns this same wrapper on every get, so all callers share one delegate
    // factory.
    return InstanceFactory.create(new ILearnerTabsAdapterFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ILearnerTabsAdapterFactory> createFactoryProvider(LearnerTabsAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new ILearnerTabsAdapterFactory_Impl(delegateFactory));
  }
}
