/*
 * Sets LearnerSelectionFragment's internal mItemMapper for Dagger. injectMembers takes a mapper
 * from the provider and assigns it through injectMItemMapper, which a component can also call on
 * its own. The field is lateinit, so it must be set before the fragment's onViewCreated reads it.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.learner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnerSelectionFragment_MembersInjector implements MembersInjector<LearnerSelectionFragment> {
  private final Provider<LearnerItemMapper> mItemMapperProvider;

  public LearnerSelectionFragment_MembersInjector(Provider<LearnerItemMapper> mItemMapperProvider) {
    this.mItemMapperProvider = mItemMapperProvider;
  }

  public static MembersInjector<LearnerSelectionFragment> create(Provider<LearnerItemMapper> mItemMapperProvider) {
    return new LearnerSelectionFragment_MembersInjector(mItemMapperProvider);
  }

  @Override
  public void injectMembers(LearnerSelectionFragment instance) {
    injectMItemMapper(instance, mItemMapperProvider.get());
  }

  public static void injectMItemMapper(LearnerSelectionFragment instance, LearnerItemMapper mItemMapper) {
    instance.mItemMapper = mItemMapper;
  }
}
