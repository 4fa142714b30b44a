package com.torleno.islearn.feature_account_api.domain.account

/**
 * The portal-wide id of a user.
 */
data class UserUid(val value: String)
