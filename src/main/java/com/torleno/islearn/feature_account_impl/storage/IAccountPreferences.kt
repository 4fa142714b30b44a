/*
 * Declares the account state contract: SSO tokens and refresh timing, a token-auth preferences
 * object, password, account and user identifiers and addresses, display data, role flags, privacy
 * policy status and an OIDC token.
 */
package com.torleno.islearn.feature_account_impl.storage

import com.torleno.islearn.feature_account_api.domain.account.AccountInstance
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_account_api.domain.account.UserUid

interface IAccountPreferences {

    var ssoAccessToken: String
    var ssoRefreshToken: String
    var ssoDurationInSec: Long
    var ssoLastRefreshTimeInSec: Long
    /**
     * Read-only reference, but the object's own fields are still mutable and are reset together
     * through its clear().
     */
    val tokenAuth: TokenAuthPreferences

    var classicPassword: String

    /** Получить текущий адресс аккаунта */
    var accountUrl: String

    /** Получить текущий адрес профиля */
    var profileUrl: String

    /** Получить текущий id аккаунта */
    var accountID: Long

    /** Получить текущий id пользователя */
    var userID: String

    /** Получить текущий логин пользователя */
    var login: String

    /**
     * Nullable, like userUID, so an unset value stays distinct from an empty one.
     */
    var accountUid: String?

    var userName: String

    var avatarUrl: String

    var accountInstance: AccountInstance

    var isSupervisor: Boolean

    var canManageTrainings: Boolean

    var privacyPolicyStatus: PrivacyPolicyStatus

    var oidcAccessToken: String

    var participatesInAppraisalSession: Boolean

    var userUID: UserUid?
}
