/*
 * Serves content-info navigation by wrapping IAppNavigator calls in screen objects or fixed flag
 * arguments. For the store page it goes through the Google Play view intents in turn until one
 * starts.
 */
package com.torleno.islearn.navigation

import android.app.Application
import android.content.Intent

import com.torleno.islearn.contentinfo.domain.attempts.ScreenAttempt
import com.torleno.islearn.contentinfo.domain.attempts.ScreenAttemptEditor
import com.torleno.islearn.contentinfo.domain.homework.AttemptData
import com.torleno.islearn.contentinfo.domain.homework.AttemptEditData
import com.torleno.islearn.contentinfo.navigation.IContentInfoNavigator
import com.torleno.islearn.corefeature.navigation.IAppNavigator
import com.torleno.islearn.coreui.extensions.tryStartActivity
import com.torleno.islearn.utils.GooglePlayViewIntentProvider

class ContentInfoNavigator(
        private val application: Application,
        private val navigator: IAppNavigator
) : IContentInfoNavigator {
    override fun openAttempt(data: AttemptData, title: String) =
            navigator.open(ScreenAttempt(data, title))

    override fun openEditAttempt(data: AttemptEditData) =
            navigator.open(ScreenAttemptEditor(data))

    override fun openPrivacyPolicy() =
            navigator.openPrivacyPolicy(true)

    /**
     * Passes false, false, true in the positions where EventsNavigator passes false, isCatalog and
     * isCourse. Trainings opened from here are therefore always treated as not from the catalog
     * and as a course.
     */
    override fun openTraining(trainingId: String, registrationId: String) =
            navigator.openTraining(trainingId, registrationId, false, false, true)

    override fun openPlayMarket() {
        GooglePlayViewIntentProvider().getIntents().forEach { intent ->
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The first intent that starts ends the method, so later intents act only as
            // fallbacks; if none can start, nothing happens and no error is raised.
            if (application.tryStartActivity(intent)) return
        }
    }
}
