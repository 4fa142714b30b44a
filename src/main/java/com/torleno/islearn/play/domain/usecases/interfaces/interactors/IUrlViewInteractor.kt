package com.torleno.islearn.play.domain.usecases.interfaces.interactors

import com.torleno.islearn.play.domain.model.interfaces.usecases.IUrlViewUseCase

interface IUrlViewInteractor : IUrlViewUseCase {
    /**
     * Runs action off the main thread, then onComplete on it.
     */
    fun launch(action: () -> Unit, onComplete: () -> Unit)
}
