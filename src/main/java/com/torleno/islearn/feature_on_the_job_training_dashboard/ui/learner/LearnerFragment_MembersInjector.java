/*
 * Sets LearnerFragment's filterItemMapper field. injectMembers asks the provider for a value on
 * each call and hands it to the static injectFilterItemMapper. create builds the injector from a
 * provider.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.learner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnerFragment_MembersInjector implements MembersInjector<LearnerFragment> {
  private final Provider<FilterItemMapper> filterItemMapperProvider;

  public LearnerFragment_MembersInjector(Provider<FilterItemMapper> filterItemMapperProvider) {
    this.filterItemMapperProvider = filterItemMapperProvider;
  }

  public static MembersInjector<LearnerFragment> create(Provider<FilterItemMapper> filterItemMapperProvider) {
    return new LearnerFragment_MembersInjector(filterItemMapperProvider);
  }

  @Override
  public void injectMembers(LearnerFragment instance) {
    injectFilterItemMapper(instance, filterItemMapperProvider.get());
  }

  /**
   * The field is written directly, which works because it is a public lateinit property.
   */
  public static void injectFilterItemMapper(LearnerFragment instance, FilterItemMapper filterItemMapper) {
    instance.filterItemMapper = filterItemMapper;
  }
}
