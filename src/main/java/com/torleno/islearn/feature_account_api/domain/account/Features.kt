/*
 * Holds the account's feature switches as one immutable data class: mostly plain booleans, plus
 * nested settings objects and preferred versions. The derived checks combine these fields. Some OR
 * or AND flags together, and others test messagingSettings.preferredVersion or
 * preferredKnowledgeBaseVersion with atLeast. The knowledge-base checks also require
 * isResourcesBaseEnabled. The functions are evaluated on every call, while
 * isEnrollmentTypeV2Enabled is computed once from the constructor values.
 */
package com.torleno.islearn.feature_account_api.domain.account

data class Features(
    val isNewsEnabled: Boolean,
    val isSupervisorRequestsEnabled: Boolean,
    val isExternalLinksEnabled: Boolean,
    val isResourcesBaseEnabled: Boolean,
    val isQuestionsAnswersEnabled: Boolean,
    val isCourseReviewEnabled: Boolean,
    val isQuestionsBankEnabled: Boolean,
    val isMessagingEnabled: Boolean,
    val isTrainingsCatalogEnabled: Boolean,
    val showVideoPlaybackSpeedPicker: Boolean,
    val avatarSettings: AvatarSettings,
    val isCompetencyEnabled: Boolean,
    val isPasswordChangingAvailable: Boolean,
    val isGamificationEnabled: Boolean,
    val isCoursesCatalogEnabled: Boolean,
    val isOrgChartEnabled: Boolean,
    val isGossipAnalyticsEnabled: Boolean,
    val isCalendarSyncEnabled: Boolean,
    val assignmentSettings: AssignmentPreviewSettings,
    val contentComplaintSettings: UserContentComplaintSettings,
    val isAuthenticationByTokens: Boolean,
    val isRunningSessionEnrollingEnabled: Boolean,
    val birthdaySettings: BirthdaySettings,
    val newEmployeesSettings: NewEmployeesSettings,
    val isPublicProfileEnabled: Boolean,
    val isOnTheJobTrainingEnabled: Boolean,
    val newsCommentsSettings: CommentsSettings,
    val isSelfUnenrollFromCourseEnabled: Boolean,
    val isTestsInLongreadEnabled: Boolean,
    val isPulseEnabled: Boolean,
    val areTrainingsEnabled: Boolean,
    val isLearningContentEnabled: Boolean,
    val isSupervisorDashboardEnabled: Boolean,
    val areCertificatesEnabled: Boolean,
    val isGlobalMessagingEnabled: Boolean,
    val messagingSettings: MessagingSettings,
    val preferredRealtimeVersion: RealtimeNotificationsVersion,
    val preferredKnowledgeBaseVersion: KnowledgeBaseVersion,
    val trainingSettings: TrainingSettings,
    val startPage: StartPage,
    val isAppraisalComparisonEnabled: Boolean,
    val authenticationInWebviewWithCookiesAvailable: Boolean,
    val isSupervisorDashboardEnrollmentTypeV2Enabled: Boolean,
    val isMobileScreenshotsEnabled: Boolean,
    val connectorVersion: Long,
    val isTokenRefreshConfirmationRequired: Boolean,
    val isAwardsEnabled: Boolean
) {

    // True when either gamification or certificates is on; for example, gamification false and
    // certificates true gives true.
    fun isAchievementsEnabled(): Boolean {
        return isGamificationEnabled || areCertificatesEnabled
    }

    // Group chat depends only on the messaging version passing atLeast(V_1), not on
    // isMessagingEnabled or isGlobalMessagingEnabled.
    fun isGroupChatEnabled(): Boolean {
        return messagingSettings.preferredVersion.atLeast(MessagingVersion.V_1)
    }

    // Same version test as group chat, but against V_2.
    fun isMessagingAttachmentsEnabled(): Boolean {
        return messagingSettings.preferredVersion.atLeast(MessagingVersion.V_2)
    }

    // Needs both the resources base flag and a knowledge base version passing atLeast(V_3); with
    // the flag off, the version is never checked and the result is false.
    fun isKnowledgeBaseBookmarksEnabled(): Boolean {
        return isResourcesBaseEnabled && preferredKnowledgeBaseVersion.atLeast(KnowledgeBaseVersion.V_3)
    }

    fun isKnowledgeBaseCommentsEnabled(): Boolean {
        return isResourcesBaseEnabled && preferredKnowledgeBaseVersion.atLeast(KnowledgeBaseVersion.V_4)
    }

    // Custom views and feedback materials follow the same pattern, with thresholds V_5 and V_7.
    fun isKnowledgeBaseCustomViewsEnabled(): Boolean {
        return isResourcesBaseEnabled && preferredKnowledgeBaseVersion.atLeast(KnowledgeBaseVersion.V_5)
    }

    fun isKnowledgeBaseFeedbackMaterialsEnabled(): Boolean {
        return isResourcesBaseEnabled && preferredKnowledgeBaseVersion.atLeast(KnowledgeBaseVersion.V_7)
    }

    // This is declared in the body, so it is left out of the generated equals, hashCode and
    // toString, though copy rebuilds it. It needs the V2 flag, supervisor requests and at least
    // one catalog: true, true, courses false, trainings true gives true.
    val isEnrollmentTypeV2Enabled =
        isSupervisorDashboardEnrollmentTypeV2Enabled && isSupervisorRequestsEnabled && (isCoursesCatalogEnabled || isTrainingsCatalogEnabled)
}
