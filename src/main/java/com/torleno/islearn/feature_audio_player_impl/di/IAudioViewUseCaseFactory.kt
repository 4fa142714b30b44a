/*
 * An assisted factory: Dagger generates an implementation that builds an AudioViewUseCase from the
 * given media data and presenter, plus injected dependencies.
 */
package com.torleno.islearn.feature_audio_player_impl.di

import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.feature_audio_player_impl.domain.AudioViewUseCase
import com.torleno.islearn.feature_audio_player_impl.domain.IAudioServicePresenter
import dagger.assisted.AssistedFactory

@AssistedFactory
interface IAudioViewUseCaseFactory {
    fun provide(mediaViewData: MediaViewData, audioServicePresenter: IAudioServicePresenter): AudioViewUseCase
}
