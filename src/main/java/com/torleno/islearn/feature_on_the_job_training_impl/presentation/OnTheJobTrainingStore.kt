package com.torleno.islearn.feature_on_the_job_training_impl.presentation

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionInfoUpdater
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The on-the-job training screen's store. A session conducted on its page has the session and the
 * lists read again; each change of the lists is told to the my-team learner's tab.
 */
internal class OnTheJobTrainingStore @Inject constructor(
    initialState: OnTheJobTrainingState,
    private val executor: OnTheJobTrainingExecutor,
    reducer: OnTheJobTrainingReducer,
    sessionInfoUpdater: SessionInfoUpdater,
) : Store<OnTheJobTrainingState, Action, Event, Result>(executor, reducer, initialState) {

    init {
        executor.sessionCountProducer.checkSessionCount()
        sessionInfoUpdater.updates
            .onEach {
                accept(if (currentState.screen == OnTheJobTrainingState.Screen.SESSION_INFO) Action.SessionInfo.RefreshSession else Action.SessionList.Refresh)
            }
            .launchIn(viewModelScope)
        state.map { it.listState.listStates }
            .distinctUntilChanged()
            .drop(1)
            .onEach { executor.sessionListUpdater.update() }
            .launchIn(viewModelScope)
    }
}
