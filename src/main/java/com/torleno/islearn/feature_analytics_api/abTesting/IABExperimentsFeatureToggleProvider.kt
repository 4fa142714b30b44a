/*
 * Declares the boolean switches for A/B experiments, and each implementation supplies the flags.
 */
package com.torleno.islearn.feature_analytics_api.abTesting

interface IABExperimentsFeatureToggleProvider {
    fun isComplimentOnCompletionEnabled(): Boolean
    fun isOnboardingInstructionEnabled(): Boolean
    /**
     * The default takes the flag from the reminder type, so V_1 or V_2 gives true and NONE gives
     * false.
     */
    fun isSupervisorReminderEnabled(): Boolean =
        getExperimentSupervisorReminderType() != SupervisorReminderType.NONE
    fun getExperimentSupervisorReminderType(): SupervisorReminderType
    fun isStartOnCoursesListEnabled(): Boolean
    fun isEmptyTodoComplimentEnabled(): Boolean
    fun isPulseBannerEnabled(): Boolean
}
