/*
 * Puts the creation state, executor and reducer into one Store typed over creation actions, events
 * and results.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.creation

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import javax.inject.Inject

internal class CreationStore @Inject constructor(
    initialState: CreationState,
    executor: CreationExecutor,
    reducer: CreationReducer,
) : Store<CreationState, CreationAction, CreationEvent, CreationResult>(executor, reducer, initialState)
