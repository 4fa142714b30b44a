/*
 * An MVIKotlin view contract that renders a Model carrying one state string and dispatches either
 * Refresh or a click event tagged with a session id.
 */
package com.torleno.islearn.feature_events_impl.ui.training.view

import com.arkivanov.mvikotlin.core.view.MviView

interface ITrainingView : MviView<ITrainingView.Model, ITrainingView.Event> {

    sealed class Event {
        object Refresh : Event()
        class SessionMainActionButtonClick(val sessionId: String) : Event()
    }

    data class Model(
        val state: String
    )
}
