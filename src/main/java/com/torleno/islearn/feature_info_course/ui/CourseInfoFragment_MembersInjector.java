/*
 * Fills four fields of a CourseInfoFragment from javax.inject providers through Dagger's
 * MembersInjector contract. The constructor, or create, keeps one Provider per dependency.
 * injectMembers calls get on each provider in turn and passes the value to the matching static
 * inject method, which assigns the fragment's field directly. The static methods also work alone,
 * setting one field from a value the caller already holds.
 */
package com.torleno.islearn.feature_info_course.ui;

import com.torleno.islearn.coreutils.IAppStoreNavigator;
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler;
import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProviderFactory;
import com.torleno.islearn.feature_audio_player.IAudioPlayerFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseInfoFragment_MembersInjector implements MembersInjector<CourseInfoFragment> {
  /**
   * No provider is called while the injector is built; get runs only inside injectMembers, once
   * per injection.
   */
  private final Provider<IAudioPlayerEventProviderFactory> audioPlayerEventProviderFactoryProvider;

  private final Provider<IAudioPlayerFragmentProvider> audioPlayerFragmentProvider;

  private final Provider<IAppStoreNavigator> appStoreNavigatorProvider;

  private final Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider;

  public CourseInfoFragment_MembersInjector(
      Provider<IAudioPlayerEventProviderFactory> audioPlayerEventProviderFactoryProvider,
      Provider<IAudioPlayerFragmentProvider> audioPlayerFragmentProvider,
      Provider<IAppStoreNavigator> appStoreNavigatorProvider,
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    this.audioPlayerEventProviderFactoryProvider = audioPlayerEventProviderFactoryProvider;
    this.audioPlayerFragmentProvider = audioPlayerFragmentProvider;
    this.appStoreNavigatorProvider = appStoreNavigatorProvider;
    this.internalLinkHandlerProvider = internalLinkHandlerProvider;
  }

  /**
   * Same as calling the constructor, but returned as the MembersInjector interface type.
   */
  public static MembersInjector<CourseInfoFragment> create(
      Provider<IAudioPlayerEventProviderFactory> audioPlayerEventProviderFactoryProvider,
      Provider<IAudioPlayerFragmentProvider> audioPlayerFragmentProvider,
      Provider<IAppStoreNavigator> appStoreNavigatorProvider,
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    return new CourseInfoFragment_MembersInjector(audioPlayerEventProviderFactoryProvider, audioPlayerFragmentProvider, appStoreNavigatorProvider, internalLinkHandlerProvider);
  }

  @Override
  public void injectMembers(CourseInfoFragment instance) {
    injectAudioPlayerEventProviderFactory(instance, audioPlayerEventProviderFactoryProvider.get());
    injectAudioPlayerFragmentProvider(instance, audioPlayerFragmentProvider.get());
    injectAppStoreNavigator(instance, appStoreNavigatorProvider.get());
    injectInternalLinkHandler(instance, internalLinkHandlerProvider.get());
  }

  public static void injectAudioPlayerEventProviderFactory(CourseInfoFragment instance,
      IAudioPlayerEventProviderFactory audioPlayerEventProviderFactory) {
    // Plain assignment with no check, so a null argument leaves the field null.
    instance.audioPlayerEventProviderFactory = audioPlayerEventProviderFactory;
  }

  public static void injectAudioPlayerFragmentProvider(CourseInfoFragment instance,
      IAudioPlayerFragmentProvider audioPlayerFragmentProvider) {
    instance.audioPlayerFragmentProvider = audioPlayerFragmentProvider;
  }

  public static void injectAppStoreNavigator(CourseInfoFragment instance,
      IAppStoreNavigator appStoreNavigator) {
    instance.appStoreNavigator = appStoreNavigator;
  }

  public static void injectInternalLinkHandler(CourseInfoFragment instance,
      ITextViewInternalLinkHandler internalLinkHandler) {
    // Like the other inject methods, this writes the field directly, so the field must be visible
    // from this package.
    instance.internalLinkHandler = internalLinkHandler;
  }
}
