/*
 * Declares a check that decides whether an entered code is acceptable.
 */
package com.torleno.islearn.feature_account_impl.domain.login.twoFactor

interface ICodeFilter {
    fun isValid(code: CharSequence): Boolean
}
