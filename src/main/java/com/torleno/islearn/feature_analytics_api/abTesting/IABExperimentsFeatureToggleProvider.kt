package com.torleno.islearn.feature_analytics_api.abTesting

interface IABExperimentsFeatureToggleProvider {
    val isComplimentOnCompletionEnabled: Boolean
    val isOnboardingInstructionEnabled: Boolean
    /**
     * Derived from the variant, so it is true for V_1 and V_2 and false only for NONE.
     */
    val isSupervisorReminderEnabled: Boolean
        get() = experimentSupervisorReminderType != SupervisorReminderType.NONE
    val experimentSupervisorReminderType: SupervisorReminderType
    val isStartOnCoursesListEnabled: Boolean
    val isEmptyTodoComplimentEnabled: Boolean
    val isPulseBannerEnabled: Boolean
}
