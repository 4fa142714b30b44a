/*
 * Two failure kinds the training screen shows as user messages.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings

internal enum class ErrorType {
    NO_INTERNET_CONNECTION, SERVER_ERROR
}
