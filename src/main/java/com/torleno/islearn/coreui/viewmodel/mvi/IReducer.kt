package com.torleno.islearn.coreui.viewmodel.mvi

/**
 * Folds a result into the state; it must not have side effects.
 */
interface IReducer<Result : Any, State : Any> {
    fun State.reduce(result: Result): State
}
