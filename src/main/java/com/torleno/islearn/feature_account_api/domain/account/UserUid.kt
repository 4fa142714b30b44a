package com.torleno.islearn.feature_account_api.domain.account

/**
 * The user's uid on the portal, as the server gives it.
 */
@JvmInline
value class UserUid(val value: String)
