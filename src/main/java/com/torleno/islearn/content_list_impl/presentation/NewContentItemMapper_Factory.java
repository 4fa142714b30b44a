/*
 * Builds NewContentItemMapper from nine dependencies: the learning-track feature toggle, the
 * view-state, progress and subtitle factories, the UI item mapper, a thumbnail helper, a Context,
 * the A/B experiment toggle provider and the pulse banner experiment controller.
 * ContentListViewStateFactory_Factory and LearningTrackProgressFactory_Factory produce the types
 * that two of these providers ask for. Nothing is resolved until get runs. get queries each
 * provider once and passes the results to newInstance in constructor order.
 */
package com.torleno.islearn.content_list_impl.presentation;

import android.content.Context;

import com.torleno.islearn.content_list_impl.domain.IPulseBannerExperimentController;
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle;
import com.torleno.islearn.corecontentui.ui.utils.DefaultThumbnailHelper;
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewContentItemMapper_Factory implements Factory<NewContentItemMapper> {
  private final Provider<LearningTrackFeatureToggle> learningTrackFeatureToggleProvider;

  /**
   * Yields a ContentListViewStateFactory; a new one per get if this provider is backed by a
   * factory that builds on every call.
   */
  private final Provider<ContentListViewStateFactory> contentListViewStateFactoryProvider;

  private final Provider<LearningTrackProgressFactory> learningTrackProgressFactoryProvider;

  private final Provider<SubtitleFactory> subtitleFactoryProvider;

  private final Provider<UIContentListItemMapper> uiContentListItemMapperProvider;

  private final Provider<DefaultThumbnailHelper> thumbnailHelperProvider;

  /**
   * The only Context among the nine dependencies; the binding chooses which Context this is.
   */
  private final Provider<Context> contextProvider;

  /**
   * The field is spelled aBExperimentsFeatureToggleProvider, while newInstance's parameter is
   * abExperimentsFeatureToggleProvider. After get, both name an
   * IABExperimentsFeatureToggleProvider object, not a Provider wrapper.
   */
  private final Provider<IABExperimentsFeatureToggleProvider> aBExperimentsFeatureToggleProvider;

  /**
   * ContentListViewModel_Factory also takes this controller type.
   */
  private final Provider<IPulseBannerExperimentController> pulseBannerExperimentControllerProvider;

  public NewContentItemMapper_Factory(
      Provider<LearningTrackFeatureToggle> learningTrackFeatureToggleProvider,
      Provider<ContentListViewStateFactory> contentListViewStateFactoryProvider,
      Provider<LearningTrackProgressFactory> learningTrackProgressFactoryProvider,
      Provider<SubtitleFactory> subtitleFactoryProvider,
      Provider<UIContentListItemMapper> uiContentListItemMapperProvider,
      Provider<DefaultThumbnailHelper> thumbnailHelperProvider, Provider<Context> contextProvider,
      Provider<IABExperimentsFeatureToggleProvider> aBExperimentsFeatureToggleProvider,
      Provider<IPulseBannerExperimentController> pulseBannerExperimentControllerProvider) {
    this.learningTrackFeatureToggleProvider = learningTrackFeatureToggleProvider;
    this.contentListViewStateFactoryProvider = contentListViewStateFactoryProvider;
    this.learningTrackProgressFactoryProvider = learningTrackProgressFactoryProvider;
    this.subtitleFactoryProvider = subtitleFactoryProvider;
    this.uiContentListItemMapperProvider = uiContentListItemMapperProvider;
    this.thumbnailHelperProvider = thumbnailHelperProvider;
    this.contextProvider = contextProvider;
    this.aBExperimentsFeatureToggleProvider = aBExperimentsFeatureToggleProvider;
    this.pulseBannerExperimentControllerProvider = pulseBannerExperimentControllerProvider;
  }

  @Override
  public NewContentItemMapper get() {
    // Makes nine provider calls per request and returns a new mapper. Some providers build a new
    // object on each get, as ContentListViewStateFactory_Factory and
    // LearningTrackProgressFactory_Factory do; their objects are not shared between mappers from
    // separate calls.
    return newInstance(learningTrackFeatureToggleProvider.get(), contentListViewStateFactoryProvider.get(), learningTrackProgressFactoryProvider.get(), subtitleFactoryProvider.get(), uiContentListItemMapperProvider.get(), thumbnailHelperProvider.get(), contextProvider.get(), aBExperimentsFeatureToggleProvider.get(), pulseBannerExperimentControllerProvider.get());
  }

  /**
   * Forwards positionally. Each parameter is a Provider with a distinct type argument, so a
   * swapped argument fails to compile.
   */
  public static NewContentItemMapper_Factory create(
      Provider<LearningTrackFeatureToggle> learningTrackFeatureToggleProvider,
      Provider<ContentListViewStateFactory> contentListViewStateFactoryProvider,
      Provider<LearningTrackProgressFactory> learningTrackProgressFactoryProvider,
      Provider<SubtitleFactory> subtitleFactoryProvider,
      Provider<UIContentListItemMapper> uiContentListItemMapperProvider,
      Provider<DefaultThumbnailHelper> thumbnailHelperProvider, Provider<Context> contextProvider,
      Provider<IABExperimentsFeatureToggleProvider> aBExperimentsFeatureToggleProvider,
      Provider<IPulseBannerExperimentController> pulseBannerExperimentControllerProvider) {
    return new NewContentItemMapper_Factory(learningTrackFeatureToggleProvider, contentListViewStateFactoryProvider, learningTrackProgressFactoryProvider, subtitleFactoryProvider, uiContentListItemMapperProvider, thumbnailHelperProvider, contextProvider, aBExperimentsFeatureToggleProvider, pulseBannerExperimentControllerProvider);
  }

  /**
   * Constructs the mapper directly from ready values, with no providers involved; get reaches the
   * constructor only through this method.
   */
  public static NewContentItemMapper newInstance(
      LearningTrackFeatureToggle learningTrackFeatureToggle,
      ContentListViewStateFactory contentListViewStateFactory,
      LearningTrackProgressFactory learningTrackProgressFactory,
      SubtitleFactory subtitleFactory, UIContentListItemMapper uiContentListItemMapper,
      DefaultThumbnailHelper thumbnailHelper, Context context,
      IABExperimentsFeatureToggleProvider abExperimentsFeatureToggleProvider,
      IPulseBannerExperimentController pulseBannerExperimentController) {
    // Arguments keep constructor order, with the Context second to last before the A/B toggle
    // provider and the pulse banner controller; a change to NewContentItemMapper's parameters must
    // be repeated here, in get and in create.
    return new NewContentItemMapper(learningTrackFeatureToggle, contentListViewStateFactory, learningTrackProgressFactory, subtitleFactory, uiContentListItemMapper, thumbnailHelper, context, abExperimentsFeatureToggleProvider, pulseBannerExperimentController);
  }
}
