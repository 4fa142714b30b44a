/*
 * The web content view use case under the interactor name, adding nothing.
 */
package com.torleno.islearn.play.domain.usecases.interfaces.interactors

import com.torleno.islearn.play.domain.model.interfaces.usecases.ISpringViewUseCase

interface ISpringViewInteractor : ISpringViewUseCase
