/*
 * Builds NewContentListPreparer objects from four providers. It follows the same pattern as the
 * legacy preparer factory, but uses NewContentItemMapper in place of the legacy item mapper and
 * has no learning-track mapper. get() resolves each provider once per call and forwards the values
 * through newInstance to the preparer constructor. create builds the factory from providers, and
 * newInstance builds a preparer directly from ready dependencies.
 */
package com.torleno.islearn.content_list_impl.domain.contentlistpreparer;

import com.torleno.islearn.content_list_impl.domain.GetCoursesAverageRatingUseCase;
import com.torleno.islearn.content_list_impl.presentation.NewContentItemMapper;
import com.torleno.islearn.corecontent.domain.IContentSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewContentListPreparer_Factory implements Factory<NewContentListPreparer> {
  private final Provider<IContentSettings> contentSettingsProvider;

  /**
   * Despite the field name, this provider yields a NewContentItemMapper from the presentation
   * package, not the legacy ContentListItemMapper.
   */
  private final Provider<NewContentItemMapper> contentListMapperProvider;

  private final Provider<GetCoursesAverageRatingUseCase> getCoursesAverageRatingProvider;

  private final Provider<ServerSorter> serverSorterProvider;

  public NewContentListPreparer_Factory(Provider<IContentSettings> contentSettingsProvider,
      Provider<NewContentItemMapper> contentListMapperProvider,
      Provider<GetCoursesAverageRatingUseCase> getCoursesAverageRatingProvider,
      Provider<ServerSorter> serverSorterProvider) {
    this.contentSettingsProvider = contentSettingsProvider;
    this.contentListMapperProvider = contentListMapperProvider;
    this.getCoursesAverageRatingProvider = getCoursesAverageRatingProvider;
    this.serverSorterProvider = serverSorterProvider;
  }

  @Override
  public NewContentListPreparer get() {
    // A fresh NewContentListPreparer is constructed on every call, even if the providers hand back
    // the same dependency objects.
    return newInstance(contentSettingsProvider.get(), contentListMapperProvider.get(), getCoursesAverageRatingProvider.get(), serverSorterProvider.get());
  }

  public static NewContentListPreparer_Factory create(
      Provider<IContentSettings> contentSettingsProvider,
      Provider<NewContentItemMapper> contentListMapperProvider,
      Provider<GetCoursesAverageRatingUseCase> getCoursesAverageRatingProvider,
      Provider<ServerSorter> serverSorterProvider) {
    return new NewContentListPreparer_Factory(contentSettingsProvider, contentListMapperProvider, getCoursesAverageRatingProvider, serverSorterProvider);
  }

  /**
   * Arguments are forwarded in the same order the constructor declares them.
   */
  public static NewContentListPreparer newInstance(IContentSettings contentSettings,
      NewContentItemMapper contentListMapper,
      GetCoursesAverageRatingUseCase getCoursesAverageRatingUseCase, ServerSorter serverSorter) {
    return new NewContentListPreparer(contentSettings, contentListMapper, getCoursesAverageRatingUseCase, serverSorter);
  }
}
