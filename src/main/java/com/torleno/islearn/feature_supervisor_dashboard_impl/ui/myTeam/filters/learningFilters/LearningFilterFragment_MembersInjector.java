/*
 * Sets the learning filter fragment's insets provider field through Dagger. injectMembers takes
 * one instance from the held provider on each call and stores it through the static setter. This
 * must happen before the fragment's view is created, since the field is lateinit.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.learningFilters;

import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningFilterFragment_MembersInjector implements MembersInjector<LearningFilterFragment> {
  private final Provider<IInsetsProvider> insetProviderProvider;

  public LearningFilterFragment_MembersInjector(Provider<IInsetsProvider> insetProviderProvider) {
    this.insetProviderProvider = insetProviderProvider;
  }

  public static MembersInjector<LearningFilterFragment> create(Provider<IInsetsProvider> insetProviderProvider) {
    return new LearningFilterFragment_MembersInjector(insetProviderProvider);
  }

  @Override
  public void injectMembers(LearningFilterFragment instance) {
    injectInsetProvider(instance, insetProviderProvider.get());
  }

  public static void injectInsetProvider(LearningFilterFragment instance, IInsetsProvider insetProvider) {
    instance.insetProvider = insetProvider;
  }
}
