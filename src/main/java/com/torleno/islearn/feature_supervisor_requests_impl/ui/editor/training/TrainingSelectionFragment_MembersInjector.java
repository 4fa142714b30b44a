/*
 * Assigns TrainingSelectionFragment's mItemMapper field for Dagger, taking the value from a
 * provider at injection time.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.training;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingSelectionFragment_MembersInjector implements MembersInjector<TrainingSelectionFragment> {
  private final Provider<TrainingItemMapper> mItemMapperProvider;

  public TrainingSelectionFragment_MembersInjector(Provider<TrainingItemMapper> mItemMapperProvider) {
    this.mItemMapperProvider = mItemMapperProvider;
  }

  public static MembersInjector<TrainingSelectionFragment> create(Provider<TrainingItemMapper> mItemMapperProvider) {
    return new TrainingSelectionFragment_MembersInjector(mItemMapperProvider);
  }

  @Override
  public void injectMembers(TrainingSelectionFragment instance) {
    // Each call asks the provider again, so whether fragments share one mapper depends on how the
    // provider is scoped.
    injectMItemMapper(instance, mItemMapperProvider.get());
  }

  /**
   * Writes the field directly, so it can be used without a provider when a mapper is already at
   * hand.
   */
  public static void injectMItemMapper(TrainingSelectionFragment instance, TrainingItemMapper mItemMapper) {
    instance.mItemMapper = mItemMapper;
  }
}
