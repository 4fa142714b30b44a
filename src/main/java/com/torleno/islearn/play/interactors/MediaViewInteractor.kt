/*
 * Forwards each media playback event to the use case inside a coroutine started with launch, so
 * every method returns at once without waiting for the use case to finish.
 */
package com.torleno.islearn.play.interactors

import com.torleno.islearn.play.domain.model.interfaces.usecases.IMediaViewUseCase
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IMediaViewInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

internal class MediaViewInteractor(
        private val useCase: IMediaViewUseCase,
        coroutineContext: CoroutineContext
) : BaseInteractor(useCase, coroutineContext), IMediaViewInteractor {

    /**
     * The same position value is passed straight through to the use case.
     */
    override fun onPlay(position: Int) {
        launch {
            useCase.onPlay(position)
        }
    }

    override fun onStop(position: Int) {
        launch {
            useCase.onStop(position)
        }
    }

    /**
     * This maps onto the use case's restartFromBegin, which takes no position.
     */
    override fun startFromBegin() {
        launch {
            useCase.restartFromBegin()
        }
    }

    override fun retryAfterError() {
        launch {
            useCase.retryAfterError()
        }
    }

    override fun onExit() {
        launch {
            useCase.onExit()
        }
    }
}
