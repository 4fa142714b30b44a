/*
 * Gson model of the portal's feature reply: a long list of nullable Boolean flags, plus nested
 * setting groups under settings. Every field is nullable because Gson leaves any key the reply
 * omits as null. Three flags are read from JSON keys with other names through @SerializedName.
 * Enum constants are mapped from the reply's lowercase or CamelCase strings. Two nested classes
 * convert themselves to CommentsSettings values.
 */
package com.torleno.islearn.feature_account_impl.repository.json

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_account_api.domain.account.CommentsSettings

/**
 * The portal's feature flags and their settings (account/features, and the "features" of a login
 * reply). A missing flag reads as off, except where FeaturesMapper gives another default.
 */
class FeaturesJson(
    val isNewsEnabled: Boolean?,
    val isSupervisorRequestsEnabled: Boolean?,
    val isExternalLinksEnabled: Boolean?,
    @SerializedName("isKnowledgeBaseEnabled")
    val isResourcesBaseEnabled: Boolean?,
    val isQuestionsAnswersEnabled: Boolean?,
    val isCourseReviewsEnabled: Boolean?,
    val experiments: List<ExperimentJson>?,
    val isMessagingEnabled: Boolean?,
    @SerializedName("isMeetingCatalogEnabled")
    val isTrainingsCatalogEnabled: Boolean?,
    val showVideoPlaybackSpeedPicker: Boolean?,
    val isCompetencyEnabled: Boolean?,
    val isPasswordChangingAvailable: Boolean?,
    val isGamificationEnabled: Boolean?,
    @SerializedName("isCatalogEnabled")
    val isCourseCatalogEnabled: Boolean?,
    val isOrgChartEnabled: Boolean?,
    val isGossipAnalyticsEnabled: Boolean?,
    val isUserContentComplaintEnabled: Boolean?,
    val isCalendarSyncEnabled: Boolean?,
    val isAuthenticationByTokens: Boolean?,
    val isRunningSessionEnrollingEnabled: Boolean?,
    val isPublicProfileEnabled: Boolean?,
    val isOnTheJobTrainingEnabled: Boolean?,
    val isSelfUnenrollFromCourseEnabled: Boolean?,
    val isTestsInLongreadEnabled: Boolean?,
    val isPulseEnabled: Boolean?,
    val areTrainingsEnabled: Boolean?,
    val isLearningContentEnabled: Boolean?,
    val isSupervisorDashboardEnabled: Boolean?,
    val areCertificatesEnabled: Boolean?,
    val isGlobalMessagingEnabled: Boolean?,
    val isAppraisalComparisonEnabled: Boolean?,
    val authenticationInWebviewWithCookiesAvailable: Boolean?,
    val isMobileScreenshotsEnabled: Boolean?,
    val isTokenRefreshConfirmationRequired: Boolean?,
    val isAwardsEnabled: Boolean?,
    val isNewEmployeesEnabled: Boolean?,
    val settings: SettingsJson?
) {
    // Only "QuestionBank" is known; a name that matches no constant arrives from Gson as null, so
    // the experiments list can hold nulls.
    enum class ExperimentJson {
        @SerializedName("QuestionBank")
        QUESTIONS_BANK
    }

    // Settings per feature, each group nullable on its own, so a portal can send some groups and
    // omit others.
    class SettingsJson(
        val avatar: AvatarJson?,
        val userContentComplaint: UserContentComplaintJson?,
        val birthdays: BirthdaysJson?,
        val newsCommentsFilter: CommentsFilterJson?,
        val newsCommentsEmojiSettings: EmojiSettingsJson?,
        val messaging: MessagingJson?,
        val realtimeNotificationVersions: List<Long>?,
        val realtimeNotificationsVersion: Long?,
        val newEmployees: NewEmployeesJson?,
        val assignments: AssignmentsJson?,
        val knowledgeBase: VersionsJson?,
        val navigation: NavigationJson?,
        val trainings: TrainingsJson?,
        val supervisorDashboard: SupervisorDashboardJson?,
        val connectorVersion: Long?
    )

    // Size limits for the avatar, each of them optional.
    class AvatarJson(val minSideSize: Long?, val maxSideSize: Long?, val maxFileSize: Long?)

    class UserContentComplaintJson(val maxComplaintSize: Long?)

    class BirthdaysJson(
        val isCongratulationsEnabled: Boolean?,
        val isWidgetEnabled: Boolean?,
        val isCustomGreetingCardEnabled: Boolean?
    )

    // A missing restriction becomes 0: {} gives Filter(0), and {"dateFilterRestrictionInDays": 30}
    // gives Filter(30).
    class CommentsFilterJson(val dateFilterRestrictionInDays: Long?) {
        fun asDomain() = CommentsSettings.Filter(dateFilterRestrictionInDays ?: 0)
    }

    // Keeps the ids that match an EmojiType id, in the reply's order, and drops the rest; a
    // missing list stays null rather than becoming empty. Each id is looked up by a linear scan of
    // values().
    class EmojiSettingsJson(val availableTypes: List<String>?) {
        fun asDomain() = CommentsSettings.EmojiSettings(
            availableTypes?.mapNotNull { id -> CommentsSettings.EmojiType.values().find { it.id == id } }
        )
    }

    class MessagingJson(
        val maxAttachmentSize: Long?,
        val maxAttachmentsCount: Long?,
        val versions: List<Long>?,
        val maxGroupChatDescriptionLength: Int?,
        val maxGroupChatNameLength: Int?
    )

    // profileFormStatus is mapped through asDomain in GatewayMapper, where null reads as DISABLED.
    class NewEmployeesJson(val profileFormStatus: FormStatusJson?)

    // Constants are read from lowercase strings; any other string becomes null, and so DISABLED
    // after asDomain.
    enum class FormStatusJson {
        @SerializedName("disabled") DISABLED,
        @SerializedName("filled") FILLED,
        @SerializedName("unfilled") UNFILLED
    }

    class AssignmentsJson(val attachmentPreviewMaxFileSize: Long?)

    // A shared shape for a list of version numbers; knowledgeBase uses it.
    class VersionsJson(val versions: List<Long>?)

    class NavigationJson(val indexPage: String?)

    class TrainingsJson(val isSelfUnenrollEnabled: Boolean?)

    class SupervisorDashboardJson(val enrollmentTypeV2Enabled: Boolean?)
}

