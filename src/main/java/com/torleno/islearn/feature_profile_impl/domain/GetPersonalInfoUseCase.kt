/*
 * Maps the injected user flow to UserPersonalInfo values, copying selected LearnUser fields into
 * each one.
 */
package com.torleno.islearn.feature_profile_impl.domain

import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's personal info, again each time the stored user changes (a refresh, a saved
 * field, a new avatar).
 */
class GetPersonalInfoUseCase @Inject constructor(
    private val userFlow: Flow<LearnUser>,
) {
    /**
     * distinctUntilChanged compares each mapped value with the one before it by equals and drops
     * it when they are equal.
     */
    operator fun invoke(): Flow<UserPersonalInfo> = userFlow.map { it.asPersonalInfo() }.distinctUntilChanged()

    /**
     * A null uid becomes an empty string, and email is null when the user has no Email field.
     * customFields keeps only the Editable fields, in their original order.
     */
    private fun LearnUser.asPersonalInfo() = UserPersonalInfo(
        uid = uid?.value.orEmpty(),
        name = name,
        email = get(UserFieldType.Email)?.value,
        avatarUrl = avatarUrl,
        hasAvatar = hasAvatar,
        login = login,
        accountUrl = accountUrl,
        customFields = fields.filterIsInstance<UserField.Editable>(),
        leaveStatus = leaveStatus,
    )
}
