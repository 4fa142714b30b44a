/*
 * Sets the four injected fields of LearningPathInfoFragment from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers asks each provider for a
 * value and passes it to the matching static inject method, which assigns the field directly. The
 * fields are lateinit properties, so reading one before this runs throws.
 */
package com.torleno.islearn.feature_info_learning_path.ui;

import com.torleno.islearn.coreutils.IAppStoreNavigator;
import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProviderFactory;
import com.torleno.islearn.feature_audio_player.IAudioPlayerFragmentProvider;
import com.torleno.islearn.feature_course_reviews_api.IReviewsListComponentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningPathInfoFragment_MembersInjector implements MembersInjector<LearningPathInfoFragment> {
  private final Provider<IReviewsListComponentProvider> reviewsRootComponentProvider;

  private final Provider<IAudioPlayerEventProviderFactory> audioPlayerEventProviderFactoryProvider;

  private final Provider<IAudioPlayerFragmentProvider> audioPlayerFragmentProvider;

  private final Provider<IAppStoreNavigator> appStoreNavigatorProvider;

  /**
   * Providers are kept rather than values, so nothing is fetched until injectMembers runs.
   */
  public LearningPathInfoFragment_MembersInjector(
      Provider<IReviewsListComponentProvider> reviewsRootComponentProvider,
      Provider<IAudioPlayerEventProviderFactory> audioPlayerEventProviderFactoryProvider,
      Provider<IAudioPlayerFragmentProvider> audioPlayerFragmentProvider,
      Provider<IAppStoreNavigator> appStoreNavigatorProvider) {
    this.reviewsRootComponentProvider = reviewsRootComponentProvider;
    this.audioPlayerEventProviderFactoryProvider = audioPlayerEventProviderFactoryProvider;
    this.audioPlayerFragmentProvider = audioPlayerFragmentProvider;
    this.appStoreNavigatorProvider = appStoreNavigatorProvider;
  }

  public static MembersInjector<LearningPathInfoFragment> create(
      Provider<IReviewsListComponentProvider> reviewsRootComponentProvider,
      Provider<IAudioPlayerEventProviderFactory> audioPlayerEventProviderFactoryProvider,
      Provider<IAudioPlayerFragmentProvider> audioPlayerFragmentProvider,
      Provider<IAppStoreNavigator> appStoreNavigatorProvider) {
    return new LearningPathInfoFragment_MembersInjector(reviewsRootComponentProvider, audioPlayerEventProviderFactoryProvider, audioPlayerFragmentProvider, appStoreNavigatorProvider);
  }

  @Override
  public void injectMembers(LearningPathInfoFragment instance) {
    // Each call fetches a fresh get from every provider, in this order, at injection time.
    injectReviewsRootComponentProvider(instance, reviewsRootComponentProvider.get());
    injectAudioPlayerEventProviderFactory(instance, audioPlayerEventProviderFactoryProvider.get());
    injectAudioPlayerFragmentProvider(instance, audioPlayerFragmentProvider.get());
    injectAppStoreNavigator(instance, appStoreNavigatorProvider.get());
  }

  /**
   * The static setters let a caller assign a single field without holding the providers.
   */
  public static void injectReviewsRootComponentProvider(LearningPathInfoFragment instance,
      IReviewsListComponentProvider reviewsRootComponentProvider) {
    instance.reviewsRootComponentProvider = reviewsRootComponentProvider;
  }

  public static void injectAudioPlayerEventProviderFactory(LearningPathInfoFragment instance,
      IAudioPlayerEventProviderFactory audioPlayerEventProviderFactory) {
    instance.audioPlayerEventProviderFactory = audioPlayerEventProviderFactory;
  }

  public static void injectAudioPlayerFragmentProvider(LearningPathInfoFragment instance,
      IAudioPlayerFragmentProvider audioPlayerFragmentProvider) {
    instance.audioPlayerFragmentProvider = audioPlayerFragmentProvider;
  }

  public static void injectAppStoreNavigator(LearningPathInfoFragment instance,
      IAppStoreNavigator appStoreNavigator) {
    instance.appStoreNavigator = appStoreNavigator;
  }
}
