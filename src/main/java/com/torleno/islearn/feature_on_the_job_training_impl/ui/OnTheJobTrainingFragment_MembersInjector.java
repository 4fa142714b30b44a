/*
 * Fills OnTheJobTrainingFragment's featureNavigatorFactory field from a Provider. The injector
 * keeps the Provider rather than a resolved value. Each injectMembers call asks it for an
 * IFeatureNavigatorFactory and hands that to the static setter. The fragment's field holds no
 * value until injectMembers has run.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui;

import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnTheJobTrainingFragment_MembersInjector implements MembersInjector<OnTheJobTrainingFragment> {
  private final Provider<IFeatureNavigatorFactory> featureNavigatorFactoryProvider;

  public OnTheJobTrainingFragment_MembersInjector(
      Provider<IFeatureNavigatorFactory> featureNavigatorFactoryProvider) {
    this.featureNavigatorFactoryProvider = featureNavigatorFactoryProvider;
  }

  public static MembersInjector<OnTheJobTrainingFragment> create(
      Provider<IFeatureNavigatorFactory> featureNavigatorFactoryProvider) {
    return new OnTheJobTrainingFragment_MembersInjector(featureNavigatorFactoryProvider);
  }

  @Override
  public void injectMembers(OnTheJobTrainingFragment instance) {
    // The Provider is queried at injection time, so each fragment gets whatever that Provider
    // returns then.
    injectFeatureNavigatorFactory(instance, featureNavigatorFactoryProvider.get());
  }

  public static void injectFeatureNavigatorFactory(OnTheJobTrainingFragment instance,
      IFeatureNavigatorFactory featureNavigatorFactory) {
    // The field is assigned directly, so it must stay non-private and visible from this package.
    instance.featureNavigatorFactory = featureNavigatorFactory;
  }
}
