/*
 * Binds the participant-list executor, reducer and initial state into the generic MVI Store, typed
 * over this screen's state, actions, events and results.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.participantList

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import javax.inject.Inject

class ParticipantListStore @Inject constructor(
    initialState: ParticipantListState,
    executor: ParticipantListExecutor,
    reducer: ParticipantListReducer,
) : Store<ParticipantListState, ParticipantListAction, ParticipantListEvent, ParticipantListResult>(executor, reducer, initialState)
