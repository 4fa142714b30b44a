/*
 * Sets CourseSelectionFragment's mItemMapper for Dagger. injectMembers takes a mapper from the
 * provider and assigns it through injectMItemMapper, which a component can also call directly. The
 * field is lateinit, so it must be set before the fragment's onViewCreated reads it.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseSelectionFragment_MembersInjector implements MembersInjector<CourseSelectionFragment> {
  private final Provider<CourseItemMapper> mItemMapperProvider;

  public CourseSelectionFragment_MembersInjector(Provider<CourseItemMapper> mItemMapperProvider) {
    this.mItemMapperProvider = mItemMapperProvider;
  }

  public static MembersInjector<CourseSelectionFragment> create(Provider<CourseItemMapper> mItemMapperProvider) {
    return new CourseSelectionFragment_MembersInjector(mItemMapperProvider);
  }

  @Override
  public void injectMembers(CourseSelectionFragment instance) {
    injectMItemMapper(instance, mItemMapperProvider.get());
  }

  public static void injectMItemMapper(CourseSelectionFragment instance, CourseItemMapper mItemMapper) {
    instance.mItemMapper = mItemMapper;
  }
}
