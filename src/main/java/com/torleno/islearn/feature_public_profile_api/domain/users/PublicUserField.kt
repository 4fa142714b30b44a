package com.torleno.islearn.feature_public_profile_api.domain.users

import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_public_profile_api.domain.profile.UpfGroup

/**
 * One field of an employee's public profile: its shown name and value, its kind, the portal's icon
 * name for it and the group it stands in.
 */
data class PublicUserField(
    val name: String,
    val value: String,
    val type: UserFieldType,
    val icon: String?,
    val group: UpfGroup.Type?
)
