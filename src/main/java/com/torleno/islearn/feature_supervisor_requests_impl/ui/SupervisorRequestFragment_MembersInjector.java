/*
 * Injects an IFeatureNavigatorFactory into SupervisorRequestFragment. injectMembers fetches one
 * from the held provider and passes it to injectFeatureNavigatorFactory, which writes it straight
 * into the fragment's featureNavigatorFactory field. That field is set only when injectMembers or
 * the static method runs, so the fragment has to be injected before it reads the field.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui;

import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupervisorRequestFragment_MembersInjector implements MembersInjector<SupervisorRequestFragment> {
  private final Provider<IFeatureNavigatorFactory> featureNavigatorFactoryProvider;

  public SupervisorRequestFragment_MembersInjector(
      Provider<IFeatureNavigatorFactory> featureNavigatorFactoryProvider) {
    this.featureNavigatorFactoryProvider = featureNavigatorFactoryProvider;
  }

  public static MembersInjector<SupervisorRequestFragment> create(
      Provider<IFeatureNavigatorFactory> featureNavigatorFactoryProvider) {
    return new SupervisorRequestFragment_MembersInjector(featureNavigatorFactoryProvider);}

  @Override
  public void injectMembers(SupervisorRequestFragment instance) {
    injectFeatureNavigatorFactory(instance, featureNavigatorFactoryProvider.get());
  }

  public static void injectFeatureNavigatorFactory(SupervisorRequestFragment instance,
      IFeatureNavigatorFactory featureNavigatorFactory) {
    // A plain field write, so featureNavigatorFactory must not be private in
    // SupervisorRequestFragment for this to compile.
    instance.featureNavigatorFactory = featureNavigatorFactory;
  }
}
