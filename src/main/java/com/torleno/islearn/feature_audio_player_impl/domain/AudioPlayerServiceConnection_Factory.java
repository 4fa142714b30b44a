/*
 * Builds an AudioPlayerServiceConnection from two providers, one for the application Context and
 * one for the coroutine contexts. get() asks each provider for a value on every call and passes
 * both to newInstance. Whether callers share one connection therefore depends on how this factory
 * is bound, not on this class.
 */
package com.torleno.islearn.feature_audio_player_impl.domain;

import android.content.Context;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioPlayerServiceConnection_Factory implements Factory<AudioPlayerServiceConnection> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public AudioPlayerServiceConnection_Factory(Provider<Context> applicationContextProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public AudioPlayerServiceConnection get() {
    // The Context goes first and the coroutine provider second, the order the constructor takes
    // them.
    return newInstance(applicationContextProvider.get(), coroutineContextProvider.get());
  }

  public static AudioPlayerServiceConnection_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new AudioPlayerServiceConnection_Factory(applicationContextProvider, coroutineContextProvider);
  }

  public static AudioPlayerServiceConnection newInstance(Context applicationContext,
      CoroutineContextProvider coroutineContextProvider) {
    return new AudioPlayerServiceConnection(applicationContext, coroutineContextProvider);
  }
}
