/*
 * Builds LegacyContentListPreparer objects for Dagger from five providers: content settings, the
 * legacy list item mapper, the legacy learning-track mapper, the average-rating use case and the
 * server sorter. The providers are stored once at construction. Each get() asks every one of them
 * for a value and passes the five values to newInstance, which calls the preparer's constructor.
 * create is the static way to build this factory from providers, while newInstance lets callers
 * that already hold the dependencies skip the providers.
 */
package com.torleno.islearn.content_list_impl.domain.contentlistpreparer;

import com.torleno.islearn.content_list_impl.domain.GetCoursesAverageRatingUseCase;
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.ContentListItemMapper;
import com.torleno.islearn.corecontent.domain.IContentSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyContentListPreparer_Factory implements Factory<LegacyContentListPreparer> {
  private final Provider<IContentSettings> contentSettingsProvider;

  private final Provider<ContentListItemMapper> contentListMapperProvider;

  private final Provider<LegacyLearningTrackMapper> learningTrackMapperProvider;

  private final Provider<GetCoursesAverageRatingUseCase> getCoursesAverageRatingProvider;

  private final Provider<ServerSorter> serverSorterProvider;

  public LegacyContentListPreparer_Factory(Provider<IContentSettings> contentSettingsProvider,
      Provider<ContentListItemMapper> contentListMapperProvider,
      Provider<LegacyLearningTrackMapper> learningTrackMapperProvider,
      Provider<GetCoursesAverageRatingUseCase> getCoursesAverageRatingProvider,
      Provider<ServerSorter> serverSorterProvider) {
    this.contentSettingsProvider = contentSettingsProvider;
    this.contentListMapperProvider = contentListMapperProvider;
    this.learningTrackMapperProvider = learningTrackMapperProvider;
    this.getCoursesAverageRatingProvider = getCoursesAverageRatingProvider;
    this.serverSorterProvider = serverSorterProvider;
  }

  @Override
  public LegacyContentListPreparer get() {
    // The five provider calls run left to right in constructor-parameter order, and a new preparer
    // is built on every call. Whether the dependencies themselves are shared depends on how each
    // provider was bound.
    return newInstance(contentSettingsProvider.get(), contentListMapperProvider.get(), learningTrackMapperProvider.get(), getCoursesAverageRatingProvider.get(), serverSorterProvider.get());
  }

  public static LegacyContentListPreparer_Factory create(
      Provider<IContentSettings> contentSettingsProvider,
      Provider<ContentListItemMapper> contentListMapperProvider,
      Provider<LegacyLearningTrackMapper> learningTrackMapperProvider,
      Provider<GetCoursesAverageRatingUseCase> getCoursesAverageRatingProvider,
      Provider<ServerSorter> serverSorterProvider) {
    return new LegacyContentListPreparer_Factory(contentSettingsProvider, contentListMapperProvider, learningTrackMapperProvider, getCoursesAverageRatingProvider, serverSorterProvider);
  }

  /**
   * Argument order here must match LegacyContentListPreparer's constructor. It takes the same five
   * dependencies as get() without going through any provider.
   */
  public static LegacyContentListPreparer newInstance(IContentSettings contentSettings,
      ContentListItemMapper contentListMapper, LegacyLearningTrackMapper learningTrackMapper,
      GetCoursesAverageRatingUseCase getCoursesAverageRatingUseCase, ServerSorter serverSorter) {
    return new LegacyContentListPreparer(contentSettings, contentListMapper, learningTrackMapper, getCoursesAverageRatingUseCase, serverSorter);
  }
}
