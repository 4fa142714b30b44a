package com.torleno.islearn.play.domain.model.interfaces.usecases

/**
 * Every hook has an empty default, so implementers override only the ones they need.
 */
interface IUseCase {
    fun initView() {
        // Override if needed
    }

    fun startObserving() {
        // Override if needed
    }

    fun stopObserving() {
        // Override if needed
    }
}
