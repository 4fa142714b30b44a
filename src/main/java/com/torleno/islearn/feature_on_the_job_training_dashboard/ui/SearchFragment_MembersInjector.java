/*
 * Sets SearchFragment's single injected field, the adapter factory, for Dagger. injectMembers
 * reads the provider once per call and writes the field directly. SearchFragment reads this field
 * in onCreateView, so injection has to happen first.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui;

import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IDashboardAdapterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<IDashboardAdapterFactory> adapterFactoryProvider;

  public SearchFragment_MembersInjector(Provider<IDashboardAdapterFactory> adapterFactoryProvider) {
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<IDashboardAdapterFactory> adapterFactoryProvider) {
    return new SearchFragment_MembersInjector(adapterFactoryProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectAdapterFactory(instance, adapterFactoryProvider.get());
  }

  public static void injectAdapterFactory(SearchFragment instance, IDashboardAdapterFactory adapterFactory) {
    // The field is internal and lateinit, which makes it a public field to Java.
    instance.adapterFactory = adapterFactory;
  }
}
