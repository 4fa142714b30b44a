/*
 * Copies the signed-in user's account details, feature flags, download settings and push state
 * into Firebase Analytics user properties and Crashlytics custom keys. The constructor subscribes
 * to the user flow, so each emission reruns onAccountUpdated, which writes the profile-dependent
 * values only while the user is authenticated. init() must be called by the owner; it writes the
 * identity, account host, authorization type, authenticated flag, download settings and push
 * availability once. Most setters write the same key to both SDKs, but the download settings go to
 * Analytics only.
 */
package com.torleno.islearn.domain

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleno.islearn.corecontent.BuildConfig
import com.torleno.islearn.corecontent.domain.AutoDeleteCompletedFeatureToggleState
import com.torleno.islearn.corecontent.domain.IContentSettings
import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_push_notifications_impl.data.PushNotificationsAvailabilityProvider
import java.net.URL
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Used to tell Firebase Analytics and Crashlytics about user properties. */
class UserAnalyticsLogger(
    context: Context,
    private val userProvider: IUserProvider,
    private val contentSettings: IContentSettings,
    private val pushAvailabilityProvider: PushNotificationsAvailabilityProvider,
) {
    /**
     * Both SDK handles are taken once at construction and shared by every setter below.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    private val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Collection runs in GlobalScope, so it is not cancelled with this object and lasts as long as
     * the flow does. The callback ignores the emitted value and reads the provider again.
     */
    init {
        userProvider.getUserFlow()
            .onEach { onAccountUpdated() }
            .launchIn(GlobalScope)
    }

    /**
     * The user id, account host and authorization type are written only when authenticated. The
     * authenticated flag, download settings and push availability are written either way.
     * getUser() is called once for each setter rather than cached.
     */
    fun init() {
        if (userProvider.isAuthenticated) {
            setUserId(userProvider.getUser())
            setAccountUrl(userProvider.getUser().accountUrl)
            setAuthorization(userProvider.getUser().authorization)
        }
        setAuthenticated(userProvider.isAuthenticated)
        setDownloadSettings()
        setPushAvailability()
    }

    /**
     * Only the authenticated flag is cleared. The user id, account host, feature flags and other
     * properties keep their last values until something overwrites them.
     */
    fun onLogout() {
        setAuthenticated(false)
    }

    /**
     * When the user is not authenticated nothing is written, so an emission after logout leaves
     * the earlier profile values in place.
     */
    private fun onAccountUpdated() {
        val user = userProvider.getUser()
        if (userProvider.isAuthenticated) {
            setFeatures(user)
            setAvatar(user.hasAvatar)
            setPrivacyPolicyStatus(user.privacyPolicyStatus)
            setMapiVersion(userProvider.getUser().preferredMAPIVersion)
            setParticipatesInAppraisalSession(user.participatesInAppraisalSession)
        }
    }

    /**
     * The Boolean is sent to both SDKs in its string form, "true" or "false".
     */
    private fun setPushAvailability() {
        with(pushAvailabilityProvider.isEnabled().toString()) {
            firebaseAnalytics.setUserProperty(KEY_PUSH_NOTIFICATIONS_ENABLED, this)
            firebaseCrashlytics.setCustomKey(KEY_PUSH_NOTIFICATIONS_ENABLED, this)
        }
    }

    /**
     * Only the host part is recorded, so a value with a scheme, host and path yields just the
     * host. If URL() cannot parse the string, runCatching gives null and the method returns
     * without writing anything.
     */
    private fun setAccountUrl(account: String) {
        val host = runCatching { URL(account).host }.getOrNull() ?: return
        firebaseAnalytics.setUserProperty(KEY_ACCOUNT_URL, host)
        firebaseCrashlytics.setCustomKey(KEY_ACCOUNT_URL, host)
    }

    private fun setUserId(user: LearnUser) {
        // The uid's value is preferred. The numeric id's string form is the fallback when uid is
        // null.
        val id = user.uid?.value ?: user.id.toString()
        firebaseAnalytics.setUserId(id)
        firebaseCrashlytics.setUserId(id)
    }

    private fun setMapiVersion(version: MAPIVersion) {
        firebaseAnalytics.setUserProperty(KEY_MAPI_VERSION, version.string)
        firebaseCrashlytics.setCustomKey(KEY_MAPI_VERSION, version.string)
    }

    private fun setParticipatesInAppraisalSession(participatesInAppraisalSession: Boolean) {
        firebaseAnalytics.setUserProperty(KEY_APPRAISAL_SESSION, participatesInAppraisalSession.toString())
        firebaseCrashlytics.setCustomKey(KEY_APPRAISAL_SESSION, participatesInAppraisalSession)
    }

    /**
     * Analytics user properties take strings, so the Boolean is converted. Crashlytics has a
     * Boolean overload and gets the raw value. The same split holds for the other Boolean setters.
     */
    private fun setAuthenticated(isAuthenticated: Boolean) {
        firebaseAnalytics.setUserProperty(KEY_AUTHENTICATED, isAuthenticated.toString())
        firebaseCrashlytics.setCustomKey(KEY_AUTHENTICATED, isAuthenticated)
    }

    private fun setAvatar(hasAvatar: Boolean) {
        firebaseAnalytics.setUserProperty(KEY_HAS_AVATAR, hasAvatar.toString())
        firebaseCrashlytics.setCustomKey(KEY_HAS_AVATAR, hasAvatar)
    }

    /**
     * Writes ten feature flags in the same string-plus-Boolean pairs. Some key names differ from
     * the flag names; for example, the resources-base flag is stored under the knowledge-base key.
     */
    private fun setFeatures(user: LearnUser) {
        firebaseAnalytics.setUserProperty(KEY_CATALOG_ENABLED, user.features.isCoursesCatalogEnabled.toString())
        firebaseCrashlytics.setCustomKey(KEY_CATALOG_ENABLED, user.features.isCoursesCatalogEnabled)

        firebaseAnalytics.setUserProperty(KEY_GAMIFICATION_ENABLED, user.features.isGamificationEnabled.toString())
        firebaseCrashlytics.setCustomKey(KEY_GAMIFICATION_ENABLED, user.features.isGamificationEnabled)

        firebaseAnalytics.setUserProperty(KEY_KNOWLEDGE_BASE_ENABLED, user.features.isResourcesBaseEnabled.toString())
        firebaseCrashlytics.setCustomKey(KEY_KNOWLEDGE_BASE_ENABLED, user.features.isResourcesBaseEnabled)

        firebaseAnalytics.setUserProperty(KEY_MESSAGING_ENABLED, user.features.isMessagingEnabled.toString())
        firebaseCrashlytics.setCustomKey(KEY_MESSAGING_ENABLED, user.features.isMessagingEnabled)

        firebaseAnalytics.setUserProperty(KEY_QUESTION_BANK_ENABLED, user.features.isQuestionsBankEnabled.toString())
        firebaseCrashlytics.setCustomKey(KEY_QUESTION_BANK_ENABLED, user.features.isQuestionsBankEnabled)

        firebaseAnalytics.setUserProperty(KEY_QUESTIONS_ANSWERS_ENABLED, user.features.isQuestionsAnswersEnabled.toString())
        firebaseCrashlytics.setCustomKey(KEY_QUESTIONS_ANSWERS_ENABLED, user.features.isQuestionsAnswersEnabled)

        firebaseAnalytics.setUserProperty(KEY_TRAININGS_CATALOG_ENABLED, user.features.isTrainingsCatalogEnabled.toString())
        firebaseCrashlytics.setCustomKey(KEY_TRAININGS_CATALOG_ENABLED, user.features.isTrainingsCatalogEnabled)

        firebaseAnalytics.setUserProperty(KEY_COMPETENCY_ENABLED, user.features.isCompetencyEnabled.toString())
        firebaseCrashlytics.setCustomKey(KEY_COMPETENCY_ENABLED, user.features.isCompetencyEnabled)

        firebaseAnalytics.setUserProperty(KEY_COURSE_REVIEW_ENABLED, user.features.isCourseReviewEnabled.toString())
        firebaseCrashlytics.setCustomKey(KEY_COURSE_REVIEW_ENABLED, user.features.isCourseReviewEnabled)

        firebaseAnalytics.setUserProperty(KEY_NEWS_ENABLED, user.features.isNewsEnabled.toString())
        firebaseCrashlytics.setCustomKey(KEY_NEWS_ENABLED, user.features.isNewsEnabled)
    }

    private fun setAuthorization(authorization: LearnAccountAuthorization) {
        // The when is an expression with no else branch, so it must cover all five authorization
        // kinds. Adding a new kind breaks compilation until that kind gets a label here.
        val value = when (authorization) {
            is LearnAccountAuthorization.None -> "none"
            is LearnAccountAuthorization.Classic -> "classic"
            is LearnAccountAuthorization.OpenIdConnect -> "oid"
            is LearnAccountAuthorization.SingleSignOn -> "sso"
            is LearnAccountAuthorization.TokenAuth -> "token"
        }
        firebaseAnalytics.setUserProperty(KEY_AUTHORIZATION_TYPE, value)
        firebaseCrashlytics.setCustomKey(KEY_AUTHORIZATION_TYPE, value)
    }

    private fun setPrivacyPolicyStatus(status: PrivacyPolicyStatus) {
        // The labels are fixed lowercase strings, so renaming an enum constant does not change
        // what is reported.
        val value = when (status) {
            PrivacyPolicyStatus.ACCEPTED -> "accepted"
            PrivacyPolicyStatus.NOT_ACCEPTED -> "not_accepted"
            PrivacyPolicyStatus.DISABLED -> "disabled"
        }
        firebaseAnalytics.setUserProperty(KEY_PRIVACY_POLICY, value)
        firebaseCrashlytics.setCustomKey(KEY_PRIVACY_POLICY, value)
    }

    /**
     * None of these three values is sent to Crashlytics.
     */
    private fun setDownloadSettings() {
        firebaseAnalytics.setUserProperty(KEY_AUTO_DELETE_COMPLETED, contentSettings.autoDeleteCompleted.toString())
        val autoDeleteCompletedFlagState = when (BuildConfig.AUTO_DELETE_COMPETED_STATE) {
            AutoDeleteCompletedFeatureToggleState.DISABLED_AND_DELETE_CONTENT -> "DISABLED_AND_DELETE_CONTENT"
            AutoDeleteCompletedFeatureToggleState.DISABLED_AND_KEEP_CONTENT -> "DISABLED_AND_KEEP_CONTENT"
            AutoDeleteCompletedFeatureToggleState.ENABLED -> "ENABLED"
            // A null build-time toggle state is reported exactly like ENABLED.
            null -> "ENABLED"
        }
        firebaseAnalytics.setUserProperty(KEY_AUTO_DELETE_FEATURE_TOGGLE, autoDeleteCompletedFlagState)
        firebaseAnalytics.setUserProperty(KEY_AUTO_DOWNLOAD, contentSettings.autoDownload.toString())
    }

    /**
     * These strings are the property names stored in both services. Changing one records later
     * values under a new name instead of continuing the old property.
     */
    companion object {
        private const val KEY_PUSH_NOTIFICATIONS_ENABLED = "is_push_enabled"
        private const val KEY_AUTHENTICATED = "is_authenticated"
        private const val KEY_HAS_AVATAR = "has_avatar"
        private const val KEY_CATALOG_ENABLED = "is_catalog_enabled"
        private const val KEY_GAMIFICATION_ENABLED = "is_gamification_enabled"
        private const val KEY_KNOWLEDGE_BASE_ENABLED = "is_kb_enabled"
        private const val KEY_MESSAGING_ENABLED = "is_messaging_enabled"
        private const val KEY_QUESTION_BANK_ENABLED = "is_question_bank_enabled"
        private const val KEY_QUESTIONS_ANSWERS_ENABLED = "is_qa_enabled"
        private const val KEY_TRAININGS_CATALOG_ENABLED = "is_trainings_cat_enabled"
        private const val KEY_COMPETENCY_ENABLED = "is_competency_enabled"
        private const val KEY_COURSE_REVIEW_ENABLED = "is_course_review_enabled"
        private const val KEY_NEWS_ENABLED = "is_news_enabled"
        private const val KEY_ACCOUNT_URL = "account_url"
        private const val KEY_AUTHORIZATION_TYPE = "auth_type"
        private const val KEY_PRIVACY_POLICY = "privacy_policy"
        private const val KEY_MAPI_VERSION = "mapi_version"
        private const val KEY_AUTO_DELETE_COMPLETED = "auto_del_completed"
        private const val KEY_AUTO_DELETE_FEATURE_TOGGLE = "auto_del_completed_state"
        private const val KEY_APPRAISAL_SESSION = "appraisal_session"
        private const val KEY_AUTO_DOWNLOAD = "auto_download"
    }
}
