/*
 * Pairs the complaint feature switch with a maximum complaint size.
 */
package com.torleno.islearn.feature_account_api.domain.account

data class UserContentComplaintSettings(
    val isEnabled: Boolean,
    val maxComplaintSize: Long
)
