package com.torleno.islearn.feature_account_api.domain.users

/**
 * Limits of an editable field: the longest value the portal takes.
 */
data class UserFieldSettings(val maxSize: Long)
