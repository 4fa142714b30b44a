/*
 * A Dagger module that gives the app graph four audio player objects. Each provide call reads them
 * from IAudioPlayerComponent.get(), so IAudioPlayerComponent.init must run before any of them is
 * requested, or get throws NeedInitializeDaggerComponentException.
 */
package com.torleno.islearn.feature_audio_player_impl.di

import com.torleno.islearn.feature_account_api.domain.account.IStopAudioUseCase
import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProviderFactory
import com.torleno.islearn.feature_audio_player.IAudioPlayerFragmentProvider
import com.torleno.islearn.feature_audio_player.ISimpleAudioPlayer
import dagger.Module
import dagger.Provides

/**
 * What the app's component gives other features of the audio player, from its initialised component.
 */
@Module
class AudioPlayerApiModule {

    @Provides
    fun getAudioPlayerFragmentProvider(): IAudioPlayerFragmentProvider = IAudioPlayerComponent.get().playerFragmentProvider

    @Provides
    fun getAudioPlayerEventProviderFactory(): IAudioPlayerEventProviderFactory = IAudioPlayerComponent.get().audioPlayerProviderFactory

    @Provides
    fun getSimpleAudioPlayer(): ISimpleAudioPlayer = IAudioPlayerComponent.get().audioPlayer

    @Provides
    fun getStopAudioUseCase(): IStopAudioUseCase = IAudioPlayerComponent.get().stopAudioUseCase
}
