/*
 * Holds one user's identifiers, URLs, authorization, privacy policy status and per-feature enabled
 * flags, plus a few values derived from them.
 */
package com.torleno.islearn.feature_account_api.domain.account

import com.torleno.islearn.coredomain.mapi.MAPIVersion

data class LearnAccountData(
    val userId: Long,
    val accountId: Long,
    val accountUrl: String,
    val userName: String,
    val profileUrl: String,
    val userAvatarUrl: String,
    val supportedMAPIVersions: String,
    val authorization: LearnAccountAuthorization,
    val privacyPolicyStatus: PrivacyPolicyStatus,

    val isCoursesCatalogEnabled: Boolean,
    val isGamificationEnabled: Boolean,
    val isQuestionsAnswersEnabled: Boolean,
    val isResourcesBaseEnabled: Boolean,
    val isMessagingEnabled: Boolean,
    val isQuestionsBankEnabled: Boolean,
    val isTrainingsCatalogEnabled: Boolean
) {

    /**
     * Parsed from the supported versions string on first access and then cached, so later reads
     * skip the parsing.
     */
    val preferredMAPIVersion: MAPIVersion by lazy {
        MAPIVersion.preferredFrom(supportedMAPIVersions)
    }

    /**
     * Yields an empty string when classicOrNull returns null, so any authorization without a
     * classic form has no email.
     */
    val email: String
        get() = authorization.classicOrNull()?.login.orEmpty()

    /**
     * False for an empty URL or one made only of whitespace.
     */
    val hasAvatar: Boolean
        get() = userAvatarUrl.isNotBlank()
}
