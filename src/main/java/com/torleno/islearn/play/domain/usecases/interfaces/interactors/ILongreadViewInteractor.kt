package com.torleno.islearn.play.domain.usecases.interfaces.interactors

import com.torleno.islearn.play.domain.model.interfaces.usecases.ILongreadViewUseCase

/**
 * Runs the longread use case off the main thread.
 */
interface ILongreadViewInteractor : ILongreadViewUseCase
