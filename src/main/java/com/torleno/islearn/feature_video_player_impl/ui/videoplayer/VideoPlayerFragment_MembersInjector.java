/*
 * Fills the analytics logger field of a VideoPlayerFragment that already exists. injectMembers
 * takes one logger from the stored provider and hands it to the static setter, which writes the
 * fragment's field directly.
 */
package com.torleno.islearn.feature_video_player_impl.ui.videoplayer;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public VideoPlayerFragment_MembersInjector(
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<VideoPlayerFragment> create(
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new VideoPlayerFragment_MembersInjector(analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    // The provider is asked again on every call, and the logger it returns replaces whatever
    // logger the fragment held before.
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  public static void injectAnalyticsLogger(VideoPlayerFragment instance,
      IAnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
