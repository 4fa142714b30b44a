package com.torleno.islearn.feature_app_update.presentation.feature

import com.torleno.islearn.corefeature.feature.IFeatureEvent

sealed interface AppUpdateFeatureEvent : IFeatureEvent {
    /** A new version is offered: the update sheet is shown. */
    data object ShowDialog : AppUpdateFeatureEvent

    data object HideDialog : AppUpdateFeatureEvent

    /** The download of the accepted update began. */
    data object UpdateStarted : AppUpdateFeatureEvent

    /** The update is downloaded; it installs at the app's next start. */
    data object UpdateCompleted : AppUpdateFeatureEvent

    /** The update could not start offline. */
    data object NoInternet : AppUpdateFeatureEvent
}
