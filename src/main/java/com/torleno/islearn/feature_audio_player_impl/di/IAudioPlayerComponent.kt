/*
 * The audio player feature component, built from IAudioPlayerDependencies and AudioPlayerModule
 * and held in a static field. init must run before any get. Calling init again replaces the
 * component, so later gets return objects from the new graph.
 */
package com.torleno.islearn.feature_audio_player_impl.di

import com.torleno.islearn.feature_audio_player_impl.domain.AudioPlayerService
import com.torleno.islearn.feature_audio_player_impl.domain.AudioPlayerServiceConnection
import com.torleno.islearn.feature_audio_player_impl.domain.StopAudioUseCase
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@Component(dependencies = [IAudioPlayerDependencies::class], modules = [AudioPlayerModule::class])
@FeatureScope
interface IAudioPlayerComponent {

    val viewModelFactory: MultiViewModelFactory

    /**
     * The factory behind IAudioPlayerEventProviderFactory, handed out by AudioPlayerApiModule.
     */
    val audioPlayerProviderFactory: AudioPlayerEventProviderFactory

    /**
     * The one connection to the player service: the launcher, the player and its simple view.
     */
    val audioPlayer: AudioPlayerServiceConnection

    val playerFragmentProvider: AudioPlayerFragmentProvider

    val stopAudioUseCase: StopAudioUseCase

    /**
     * Fills the service's injected fields. The service calls it itself, because Android creates
     * services.
     */
    fun inject(audioPlayerService: AudioPlayerService)

    companion object {
        private var mComponent: IAudioPlayerComponent? = null

        fun init(dependencies: IAudioPlayerDependencies) {
            mComponent = DaggerIAudioPlayerComponent.builder()
                .iAudioPlayerDependencies(dependencies)
                .build()
        }

        // Throws until init has run.
        fun get(): IAudioPlayerComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
