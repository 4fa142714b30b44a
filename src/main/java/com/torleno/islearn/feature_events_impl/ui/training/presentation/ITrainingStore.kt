/*
 * Declares the training screen's store contract, tying its intents, state and labels to
 * MVIKotlin's Store.
 */
package com.torleno.islearn.feature_events_impl.ui.training.presentation

import com.arkivanov.mvikotlin.core.store.Store
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState

internal interface ITrainingStore : Store<TrainingIntent, TrainingState, TrainingLabel>
