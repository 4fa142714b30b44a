/*
 * Content view use case that adds an exit hook to IUseCase's optional lifecycle methods.
 */
package com.torleno.islearn.play.domain.model.interfaces.usecases

interface IContentViewUseCase : IUseCase {
    fun onExit()
}
