/*
 * Holds an avatar-change flag with minimum and maximum side sizes and a maximum file size.
 */
package com.torleno.islearn.feature_account_api.domain.account

data class AvatarSettings(
    val isAvatarChangeEnabled: Boolean,
    val minSideSize: Long,
    val maxSideSize: Long,
    val maxFileSize: Long,
)
