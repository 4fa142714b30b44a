/*
 * Declares the navigation actions that content info screens can request: viewing or editing a
 * homework attempt, the privacy policy, openPlayMarket, or a training identified by two ids.
 */
package com.torleno.islearn.contentinfo.navigation

import com.torleno.islearn.contentinfo.domain.homework.AttemptData
import com.torleno.islearn.contentinfo.domain.homework.AttemptEditData

interface IContentInfoNavigator {
    fun openAttempt(data: AttemptData, title: String)
    fun openEditAttempt(data: AttemptEditData)
    fun openPrivacyPolicy()
    fun openPlayMarket()
    fun openTraining(trainingId: String, registrationId: String)
}
