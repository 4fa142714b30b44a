/*
 * Produces ContentListItemMapper objects for Dagger from five dependencies: a learning-track
 * feature toggle, a view-state factory, a learning-track progress factory, a SubtitleFactory and a
 * UIContentListItemMapper. Each dependency comes from its own Provider, held since construction.
 * get() asks all five in turn and forwards the results through newInstance to the constructor. The
 * last two arguments are the types that SubtitleFactory_Factory and
 * UIContentListItemMapper_Factory build.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.legacy;

import com.torleno.islearn.content_list_impl.presentation.ContentListViewStateFactory;
import com.torleno.islearn.content_list_impl.presentation.LearningTrackProgressFactory;
import com.torleno.islearn.content_list_impl.presentation.SubtitleFactory;
import com.torleno.islearn.content_list_impl.presentation.UIContentListItemMapper;
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentListItemMapper_Factory implements Factory<ContentListItemMapper> {
  private final Provider<LearningTrackFeatureToggle> learningTrackFeatureToggleProvider;

  private final Provider<ContentListViewStateFactory> contentListViewStateFactoryProvider;

  private final Provider<LearningTrackProgressFactory> learningTrackProgressFactoryProvider;

  private final Provider<SubtitleFactory> subtitleFactoryProvider;

  private final Provider<UIContentListItemMapper> uiContentListItemMapperProvider;

  public ContentListItemMapper_Factory(
      Provider<LearningTrackFeatureToggle> learningTrackFeatureToggleProvider,
      Provider<ContentListViewStateFactory> contentListViewStateFactoryProvider,
      Provider<LearningTrackProgressFactory> learningTrackProgressFactoryProvider,
      Provider<SubtitleFactory> subtitleFactoryProvider,
      Provider<UIContentListItemMapper> uiContentListItemMapperProvider) {
    this.learningTrackFeatureToggleProvider = learningTrackFeatureToggleProvider;
    this.contentListViewStateFactoryProvider = contentListViewStateFactoryProvider;
    this.learningTrackProgressFactoryProvider = learningTrackProgressFactoryProvider;
    this.subtitleFactoryProvider = subtitleFactoryProvider;
    this.uiContentListItemMapperProvider = uiContentListItemMapperProvider;
  }

  @Override
  public ContentListItemMapper get() {
    // Providers are called in declaration order on each call, so dependencies that are built on
    // demand are created in that order. No instance is cached, so two calls give two mappers,
    // which share dependencies only if the providers hand back the same objects.
    return newInstance(learningTrackFeatureToggleProvider.get(), contentListViewStateFactoryProvider.get(), learningTrackProgressFactoryProvider.get(), subtitleFactoryProvider.get(), uiContentListItemMapperProvider.get());
  }

  public static ContentListItemMapper_Factory create(
      Provider<LearningTrackFeatureToggle> learningTrackFeatureToggleProvider,
      Provider<ContentListViewStateFactory> contentListViewStateFactoryProvider,
      Provider<LearningTrackProgressFactory> learningTrackProgressFactoryProvider,
      Provider<SubtitleFactory> subtitleFactoryProvider,
      Provider<UIContentListItemMapper> uiContentListItemMapperProvider) {
    return new ContentListItemMapper_Factory(learningTrackFeatureToggleProvider, contentListViewStateFactoryProvider, learningTrackProgressFactoryProvider, subtitleFactoryProvider, uiContentListItemMapperProvider);
  }

  /**
   * Argument order must stay in step with the ContentListItemMapper constructor: toggle,
   * view-state factory, progress factory, subtitle factory, item mapper. Adding a dependency means
   * changing this signature, create(), the constructor and get() together.
   */
  public static ContentListItemMapper newInstance(
      LearningTrackFeatureToggle learningTrackFeatureToggle,
      ContentListViewStateFactory contentListViewStateFactory,
      LearningTrackProgressFactory learningTrackProgressFactory, SubtitleFactory subtitleFactory,
      UIContentListItemMapper uiContentListItemMapper) {
    return new ContentListItemMapper(learningTrackFeatureToggle, contentListViewStateFactory, learningTrackProgressFactory, subtitleFactory, uiContentListItemMapper);
  }
}
