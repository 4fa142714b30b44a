package com.torleno.islearn.feature_account_api.domain.users

/**
 * The longest value an editable field takes.
 */
data class UserFieldSettings(val maxSize: Int)
