/*
 * Builds a FirebaseEmptyListImageFeatureToggle from Firebase Remote Config and the content list
 * module's analytics logger, creating a new toggle object each time it is invoked.
 */
package com.torleno.islearn.di

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.torleno.islearn.contentlist.di.ContentListDiCompanion
import com.torleno.islearn.core_analytics.FirebaseEmptyListImageFeatureToggle

internal object EmptyListImageFeatureToggleFactory : () -> FirebaseEmptyListImageFeatureToggle {

    override fun invoke(): FirebaseEmptyListImageFeatureToggle {
        return FirebaseEmptyListImageFeatureToggle(Firebase.remoteConfig, ContentListDiCompanion.analyticsLogger)
    }
}
