/*
 * Builds AudioPlayerViewModel instances for Dagger from four providers: a playback-speed feature
 * toggle, the audio player, the content repository and the review-on-completion use case. The
 * constructor stores the providers. Each get() resolves them and passes the results to
 * newInstance, the one place in this class that calls the view model constructor, so a change to
 * that constructor needs matching edits in get(), create() and newInstance().
 */
package com.torleno.islearn.feature_audio_player_impl.presentation;

import com.torleno.islearn.corecontent.domain.CheckReviewAppOnCompletionUseCase;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.feature_analytics_api.IFirebaseAudioPlayerPlayingSpeedFeatureToggle;
import com.torleno.islearn.feature_audio_player.IAudioPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioPlayerViewModel_Factory implements Factory<AudioPlayerViewModel> {
  /**
   * Providers are held instead of values so that resolution waits until get() and happens again on
   * every call.
   */
  private final Provider<IFirebaseAudioPlayerPlayingSpeedFeatureToggle>
      audioPlayerPlayingSpeedFeatureToggleProvider;

  private final Provider<IAudioPlayer> audioPlayerProvider;

  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<CheckReviewAppOnCompletionUseCase> checkReviewAppOnCompletionProvider;

  public AudioPlayerViewModel_Factory(
      Provider<IFirebaseAudioPlayerPlayingSpeedFeatureToggle>
          audioPlayerPlayingSpeedFeatureToggleProvider,
      Provider<IAudioPlayer> audioPlayerProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<CheckReviewAppOnCompletionUseCase> checkReviewAppOnCompletionProvider) {
    this.audioPlayerPlayingSpeedFeatureToggleProvider = audioPlayerPlayingSpeedFeatureToggleProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.checkReviewAppOnCompletionProvider = checkReviewAppOnCompletionProvider;
  }

  @Override
  public AudioPlayerViewModel get() {
    // Calls each provider's get() once per invocation, in constructor-argument order. Whether the
    // same player or repository object comes back each time depends on how those providers are
    // scoped, not on this factory.
    return newInstance(
        audioPlayerPlayingSpeedFeatureToggleProvider.get(),
        audioPlayerProvider.get(),
        contentRepositoryProvider.get(),
        checkReviewAppOnCompletionProvider.get());
  }

  /**
   * Static entry point for wiring a component; it only wraps the providers and resolves nothing,
   * so a broken provider surfaces at the first get(), not here.
   */
  public static AudioPlayerViewModel_Factory create(
      Provider<IFirebaseAudioPlayerPlayingSpeedFeatureToggle>
          audioPlayerPlayingSpeedFeatureToggleProvider,
      Provider<IAudioPlayer> audioPlayerProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<CheckReviewAppOnCompletionUseCase> checkReviewAppOnCompletionProvider) {
    return new AudioPlayerViewModel_Factory(
        audioPlayerPlayingSpeedFeatureToggleProvider,
        audioPlayerProvider,
        contentRepositoryProvider,
        checkReviewAppOnCompletionProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code that holds concrete instances can build
   * the view model without providers; argument order must match the AudioPlayerViewModel
   * constructor.
   */
  public static AudioPlayerViewModel newInstance(
      IFirebaseAudioPlayerPlayingSpeedFeatureToggle audioPlayerPlayingSpeedFeatureToggle,
      IAudioPlayer audioPlayer,
      IContentRepository contentRepository,
      CheckReviewAppOnCompletionUseCase checkReviewAppOnCompletionUseCase) {
    return new AudioPlayerViewModel(
        audioPlayerPlayingSpeedFeatureToggle,
        audioPlayer,
        contentRepository,
        checkReviewAppOnCompletionUseCase);
  }
}
