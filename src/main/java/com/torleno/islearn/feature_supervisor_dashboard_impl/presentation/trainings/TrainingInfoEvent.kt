/*
 * One-off error event from the training view model, and its conversion to a localized message.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings

import android.content.Context

import com.torleno.islearn.feature_supervisor_dashboard_ui.R

internal sealed class TrainingInfoEvent {
    class Error(val type: ErrorType) : TrainingInfoEvent()
}

/**
 * Needs a Context because both branches read Android string resources.
 */
internal fun TrainingInfoEvent.Error.asString(context: Context) = when (type) {
    ErrorType.NO_INTERNET_CONNECTION -> context.getString(R.string.no_internet)
    ErrorType.SERVER_ERROR -> {
        context.getString(com.torleno.islearn.coreres.R.string.server_error)
    }
}
