/*
 * Answers A/B experiment questions by reading Firebase Remote Config keys at call time, so each
 * call reflects the values Remote Config holds at that moment. Every read is wrapped in
 * runCatching, and any failure falls back to the disabled value: false, or
 * SupervisorReminderType.NONE.
 */
package com.torleno.islearn.feature_analytics_impl.domain

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_api.abTesting.SupervisorReminderType

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

/**
 * Feature-scoped, so one instance is shared within a built analytics component.
 */
@FeatureScope
internal class ABExperimentsFeatureToggleProvider @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig
) : IABExperimentsFeatureToggleProvider {
    override fun isEmptyTodoComplimentEnabled(): Boolean {
        // getBoolean returns a non-null Boolean, so the elvis fallback only takes effect when the
        // read throws; the other flags follow the same pattern.
        return kotlin.runCatching {
            remoteConfig.getBoolean("experiment_empty_todo_compliment")
        }.getOrNull() ?: false
    }

    override fun isStartOnCoursesListEnabled(): Boolean {
        return kotlin.runCatching {
            remoteConfig.getBoolean("experiment_start_on_courses_list")
        }.getOrNull() ?: false
    }

    override fun isComplimentOnCompletionEnabled(): Boolean {
        return kotlin.runCatching {
            remoteConfig.getBoolean("experiment_compliment_on_completion")
        }.getOrNull() ?: false
    }

    override fun isPulseBannerEnabled(): Boolean {
        return kotlin.runCatching {
            remoteConfig.getBoolean("experiment_pulse_ads_v2")
        }.getOrNull() ?: false
    }

    override fun getExperimentSupervisorReminderType(): SupervisorReminderType {
        return kotlin.runCatching {
            // Only the exact strings variant_1 and variant_2 select a variant; any other value,
            // for example variant_3, maps to NONE, as does a failed read.
            when (remoteConfig.getString("experiment_supervisor_reminder")) {
                "variant_1" -> SupervisorReminderType.V_1
                "variant_2" -> SupervisorReminderType.V_2
                else -> SupervisorReminderType.NONE
            }
        }.getOrNull() ?: SupervisorReminderType.NONE
    }

    override fun isOnboardingInstructionEnabled(): Boolean {
        return kotlin.runCatching {
            remoteConfig.getBoolean("experiment_onboarding_v2")
        }.getOrNull() ?: false
    }
}
