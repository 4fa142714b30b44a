/*
 * Creates a new FirebaseReviewAppDialogFeatureToggle on each invocation, backed by the default
 * Firebase Remote Config instance and ApplicationDICompanion's analytics logger.
 */
package com.torleno.islearn.di

import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.ktx.Firebase
import com.torleno.islearn.contentinfo.domain.course.IReviewAppDialogFeatureToggle
import com.torleno.islearn.contentinfo.infrastructure.FirebaseReviewAppDialogFeatureToggle

internal object ApplicationDICompanionInit56: () -> IReviewAppDialogFeatureToggle {
  override fun invoke(): IReviewAppDialogFeatureToggle = FirebaseReviewAppDialogFeatureToggle(Firebase.remoteConfig, ApplicationDICompanion.analyticsLogger)
}
