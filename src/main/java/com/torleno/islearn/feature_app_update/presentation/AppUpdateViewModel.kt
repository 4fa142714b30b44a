/*
 * Turns the update sheet's four answers into calls on the feature handler, logging each one first.
 * Only onUpdateClicked starts the update; the later button, collapsing the sheet and tapping
 * outside all end in deny() and differ only in their analytics event.
 */
package com.torleno.islearn.feature_app_update.presentation

import androidx.lifecycle.ViewModel
import com.torleno.islearn.feature_app_update.domain.AppUpdateAnalyticsLogger
import com.torleno.islearn.feature_app_update.presentation.feature.IAppUpdateFeatureHandler
import javax.inject.Inject

class AppUpdateViewModel @Inject constructor(
    val state: AppUpdateState,
    private val featureHandler: IAppUpdateFeatureHandler,
    private val analyticsLogger: AppUpdateAnalyticsLogger,
) : ViewModel() {

    fun onUpdateClicked() {
        analyticsLogger.logOnUpdateClicked()
        featureHandler.update()
    }

    fun onLaterClicked() {
        analyticsLogger.logOnLaterClicked()
        featureHandler.deny()
    }

    fun onCollapse() {
        analyticsLogger.logOnCollapse()
        featureHandler.deny()
    }

    fun onTappedOutside() {
        analyticsLogger.logOnTappedOutside()
        featureHandler.deny()
    }
}
