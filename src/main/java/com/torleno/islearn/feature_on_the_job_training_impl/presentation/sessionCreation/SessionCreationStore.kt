/*
 * Joins the executor, the reducer and the initial state in the Store base class. It also sends an
 * Init for each behaviour the root executor's StateFlow emits, so every behaviour rebuilds the
 * editor's state.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingExecutor
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The session editor's store; it starts anew with each behaviour the screen that hosts it sets.
 */
internal class SessionCreationStore @Inject constructor(
    initialState: SessionCreationState,
    private val executor: SessionCreationExecutor,
    reducer: SessionCreationReducer,
    rootExecutor: OnTheJobTrainingExecutor,
) : Store<SessionCreationState, SessionCreationAction, SessionCreationEvent, SessionCreationResult>(executor, reducer, initialState) {

    /**
     * Read by the UI to decide whether the "now" mode is offered.
     */
    val isNowModeAvailable get() = executor.isNowModeAvailable

    init {
        // A StateFlow gives its current value to a new collector, so an Init is sent right after
        // creation; collection stops when viewModelScope ends.
        rootExecutor.behaviour.onEach { accept(SessionCreationAction.Init(it)) }.launchIn(viewModelScope)
    }
}
