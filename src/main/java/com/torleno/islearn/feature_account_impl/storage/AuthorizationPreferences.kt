/*
 * Keeps the signed-in account's details, user profile, permissions and credentials in stored
 * preferences, with each property backed by a DelegatesExt.preference delegate. Most properties
 * map straight onto a preference key. A few public properties wrap private raw fields and convert
 * stored placeholder values into nullable or enum types: a blank string, "-1", an enum ordinal, or
 * an instance code. Token-based auth settings are not stored here; they come from the injected
 * TokenAuthPreferences.
 */
package com.torleno.islearn.feature_account_impl.storage

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.account.AccountInstance
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_account_api.domain.account.UserUid
import com.torleno.islearn.feature_account_api.domain.account.accountInstanceFromUrl
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class AuthorizationPreferences @Inject constructor(
    context: Context,
    private val tokenAuthPreferences: TokenAuthPreferences
) : IAccountPreferences {

    override var accountID: Long by DelegatesExt.preference(context, ACCOUNT_ID, -1L)
    /**
     * Null is saved as an empty string, and any blank value, including whitespace only, reads back
     * as null, so "" and null cannot be told apart.
     */
    override var accountUid: String?
        get() = mAccountUid.ifBlank { null }
        set(value) {
            mAccountUid = value ?: ""
        }
    override var accountUrl: String by DelegatesExt.preference(context, ACCOUNT_URL, "")
    /**
     * If no code is stored (the empty default) or the code is unknown, the instance is derived
     * from accountUrl at every read. For example, a stored "eu" always gives EU, whatever the URL.
     */
    override var accountInstance: AccountInstance
        get() = when (mAccountInstance) {
            ACCOUNT_INSTANCE_GLOBAL -> AccountInstance.GLOBAL
            ACCOUNT_INSTANCE_RU -> AccountInstance.RU
            ACCOUNT_INSTANCE_EU -> AccountInstance.EU
            // Fall back to guessing the instance from the account address
            else -> accountInstanceFromUrl(accountUrl)
        }
        set(value) {
            // This when covers every enum value, so a new AccountInstance needs its own constant
            // here and a matching branch in the getter.
            mAccountInstance = when (value) {
                AccountInstance.GLOBAL -> ACCOUNT_INSTANCE_GLOBAL
                AccountInstance.RU -> ACCOUNT_INSTANCE_RU
                AccountInstance.EU -> ACCOUNT_INSTANCE_EU
            }
        }

    override var profileUrl: String by DelegatesExt.preference(context, PROFILE_URL, "")
    override var avatarUrl: String by DelegatesExt.preference(context, ACCOUNT_AVATAR_URL, "")

    /**
     * Uses the same "-1" placeholder for "no user" that the userUID field uses.
     */
    override var userID: String by DelegatesExt.preference(context, USER_ID, "-1")
    // "-1" is stored when there is no user uid
    override var userUID: UserUid?
        get() = if (mUserUid == "-1") null else UserUid(mUserUid)
        set(value) {
            mUserUid = value?.value ?: "-1"
        }
    override var userName: String by DelegatesExt.preference(context, USER_NAME, "")
    override var privacyPolicyStatus: PrivacyPolicyStatus
        get() = PrivacyPolicyStatus.values()[mPrivacyPolicyStatus]
        set(value) {
            mPrivacyPolicyStatus = value.ordinal
        }
    /**
     * Unlike the other permission flags, this one defaults to true when nothing has been saved.
     */
    override var isSupervisor: Boolean by DelegatesExt.preference(context, IS_USER_SUPERVISOR, true)
    override var participatesInAppraisalSession: Boolean by DelegatesExt.preference(context, PARTICIPATES_IN_APPRAISAL_SESSION, false)
    override var canManageTrainings: Boolean by DelegatesExt.preference(context, CAN_MANAGE_TRAININGS, false)

    override var classicPassword: String by DelegatesExt.preference(context, PASSWORD, "")
    override var login: String by DelegatesExt.preference(context, USER_EMAIL, "")

    /**
     * Returns the injected instance itself and is not backed by a preference key.
     */
    override val tokenAuth: TokenAuthPreferences
        get() = tokenAuthPreferences
    override var oidcAccessToken: String by DelegatesExt.preference(context, ACCESS_TOKEN, "")
    override var ssoAccessToken: String by DelegatesExt.preference(context, SSO_ACCESS_TOKEN, "")
    override var ssoRefreshToken: String by DelegatesExt.preference(context, SSO_REFRESH_TOKEN, "")
    /**
     * Both values are in seconds and default to 0 when nothing has been saved.
     */
    override var ssoDurationInSec: Long by DelegatesExt.preference(context, SSO_DURATION, 0L)
    override var ssoLastRefreshTimeInSec: Long by DelegatesExt.preference(context, SSO_LAST_REFRESH_TIME, 0L)

    /**
     * These raw stored values are only reached through the converting public properties above.
     */
    private var mUserUid: String by DelegatesExt.preference(context, USER_UID, "-1")
    private var mPrivacyPolicyStatus: Int by DelegatesExt.preference(context, PRIVACY_POLICY_STATUS, 0)
    private var mAccountInstance: String by DelegatesExt.preference(context, ACCOUNT_INSTANCE, "")
    private var mAccountUid: String by DelegatesExt.preference(context, ACCOUNT_UID, "")

    /**
     * These key strings identify data already saved on the device, so renaming one makes the old
     * value unreadable and the property falls back to its default.
     */
    companion object {
        // Account
        private const val ACCOUNT_ID = "ACCOUNT_ID_LONG"
        private const val ACCOUNT_URL = "ACCOUNT_URL"
        private const val PROFILE_URL = "PROFILE_URL"
        private const val ACCOUNT_AVATAR_URL = "ACCOUNT_AVATAR_URL"
        private const val ACCOUNT_INSTANCE = "ACCOUNT_INSTANCE"
        private const val ACCOUNT_UID = "account_uid"

        // Account instance values
        private const val ACCOUNT_INSTANCE_GLOBAL = "global"
        private const val ACCOUNT_INSTANCE_RU = "ru"
        private const val ACCOUNT_INSTANCE_EU = "eu"

        // User
        private const val USER_ID = "USER_ID_4.0"
        private const val USER_UID = "USER_UID"
        private const val USER_NAME = "USER_NAME"
        private const val PRIVACY_POLICY_STATUS = "PRIVACY_POLICY_STATUS"
        private const val IS_USER_SUPERVISOR = "IS_USER_SUPERVISOR"
        private const val PARTICIPATES_IN_APPRAISAL_SESSION = "PARTICIPATES_IN_APPRAISAL_SESSION"
        private const val CAN_MANAGE_TRAININGS = "CAN_MANAGE_TRAININGS"

        // Auth
        private const val PASSWORD = "USER_PASSWORD"
        private const val USER_EMAIL = "USER_EMAIL"
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val SSO_ACCESS_TOKEN = "SSO_ACCESS_TOKEN"
        private const val SSO_REFRESH_TOKEN = "SSO_REFRESH_TOKEN"
        private const val SSO_DURATION = "SSO_DURATION"
        private const val SSO_LAST_REFRESH_TIME = "SSO_LAST_REFRESH_TIME"
    }
}
