/*
 * Dagger factory for ShowVideoPlaybackSpeedSettings, whose constructor takes one Context that this
 * factory obtains from an injected provider.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowVideoPlaybackSpeedSettings_Factory implements Factory<ShowVideoPlaybackSpeedSettings> {
  private final Provider<Context> contextProvider;

  public ShowVideoPlaybackSpeedSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the provider and builds through newInstance; no reference is kept, so this factory
   * alone never returns the same instance twice.
   */
  @Override
  public ShowVideoPlaybackSpeedSettings get() {
    return newInstance(contextProvider.get());
  }

  public static ShowVideoPlaybackSpeedSettings_Factory create(Provider<Context> contextProvider) {
    return new ShowVideoPlaybackSpeedSettings_Factory(contextProvider);
  }

  public static ShowVideoPlaybackSpeedSettings newInstance(Context context) {
    return new ShowVideoPlaybackSpeedSettings(context);
  }
}
