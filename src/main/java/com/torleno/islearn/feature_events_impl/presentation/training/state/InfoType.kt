package com.torleno.islearn.feature_events_impl.ui.training.presentation.state

/**
 * Only two outcomes exist; request or revoke results have no value here.
 */
internal enum class InfoType {
    ENROLLED, UNENROLLED
}
