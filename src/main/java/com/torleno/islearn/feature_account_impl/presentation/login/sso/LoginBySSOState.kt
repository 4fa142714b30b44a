/*
 * Snapshot of an SSO login screen: the account URL, whether basic auth is shown and pending, and
 * any error.
 */
package com.torleno.islearn.feature_account_impl.presentation.login.sso

import com.torleno.islearn.coredomain.model.consts.DomainError

data class LoginBySSOState(
  val accountUrl: String = "",
  val isBasicAuth: Boolean = false,
  val isBasicAuthInProgress: Boolean = false,
  val error: DomainError? = null,
)
