package com.torleno.islearn.feature_profile_impl.domain

import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatus

/**
 * The signed-in user as the profile and the personal info show them; [customFields] are the fields
 * the user may edit.
 */
data class UserPersonalInfo(
    val uid: String,
    val name: String,
    val email: String?,
    val avatarUrl: String,
    val hasAvatar: Boolean,
    val login: String,
    val accountUrl: String,
    val customFields: List<UserField.Editable>,
    val leaveStatus: UserLeaveStatus?,
)
