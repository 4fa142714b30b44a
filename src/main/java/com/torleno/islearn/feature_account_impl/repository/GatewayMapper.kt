/*
 * Turns nullable fields of the portal's profile, account-info and features replies into domain
 * values, and gives most missing fields a fixed fallback. The object's functions read ProfileJson
 * fields. The two top-level asDomain extensions map reply enums, folding null into one constant.
 */
package com.torleno.islearn.feature_account_impl.repository

import com.torleno.islearn.feature_account_api.domain.account.AccountInstance
import com.torleno.islearn.feature_account_api.domain.account.NewEmployeesSettings
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_account_api.domain.account.UserUid
import com.torleno.islearn.feature_account_api.domain.users.SupervisorPermissionLevel
import com.torleno.islearn.feature_account_impl.repository.json.AccountInfoJson
import com.torleno.islearn.feature_account_impl.repository.json.FeaturesJson
import com.torleno.islearn.feature_account_impl.repository.json.ProfileJson

/**
 * Reads the user's state out of the portal's replies.
 */
object GatewayMapper {

    /**
     * Null and blank uids both give null, so a reply of "" or "  " never becomes a UserUid;
     * LearnUserMapper applies the same rule.
     */
    fun getUid(json: ProfileJson): UserUid? = json.userUid?.takeIf { it.isNotBlank() }?.let(::UserUid)

    /**
     * A portal without a privacy policy sends no flag: DISABLED.
     */
    fun getPrivacyPolicyStatus(json: ProfileJson): PrivacyPolicyStatus = asPrivacyPolicyStatus(json.securityPolicyAccepted)

    fun asPrivacyPolicyStatus(accepted: Boolean?): PrivacyPolicyStatus = when (accepted) {
        true -> PrivacyPolicyStatus.ACCEPTED
        false -> PrivacyPolicyStatus.NOT_ACCEPTED
        null -> PrivacyPolicyStatus.DISABLED
    }

    fun isSupervisor(json: ProfileJson): Boolean = json.isSupervisor ?: false

    /**
     * Only a null level falls back to the default; any number that is sent goes to asLevel.
     */
    fun getSupervisorPermissionLevel(level: Long?): SupervisorPermissionLevel =
        level?.let(SupervisorPermissionLevel::asLevel) ?: SupervisorPermissionLevel.default()
}

/**
 * GLOBAL is also the answer when the reply has no instance, or when Gson matched the value to no
 * constant and so read it as null.
 */
fun AccountInfoJson.InstanceJson?.asDomain(): AccountInstance = when (this) {
    AccountInfoJson.InstanceJson.EU -> AccountInstance.EU
    AccountInfoJson.InstanceJson.RU -> AccountInstance.RU
    AccountInfoJson.InstanceJson.GLOBAL, null -> AccountInstance.GLOBAL
}

fun FeaturesJson.FormStatusJson?.asDomain(): NewEmployeesSettings.FormStatus = when (this) {
    FeaturesJson.FormStatusJson.FILLED -> NewEmployeesSettings.FormStatus.FILLED
    FeaturesJson.FormStatusJson.UNFILLED -> NewEmployeesSettings.FormStatus.UNFILLED
    FeaturesJson.FormStatusJson.DISABLED, null -> NewEmployeesSettings.FormStatus.DISABLED
}
