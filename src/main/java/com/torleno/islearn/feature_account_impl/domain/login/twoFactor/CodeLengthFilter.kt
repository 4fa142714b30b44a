/*
 * Accepts a two-factor code whenever it has at least one character.
 */
package com.torleno.islearn.feature_account_impl.domain.login.twoFactor

class CodeLengthFilter : ICodeFilter {
    override fun isValid(code: CharSequence): Boolean {
        return code.isNotEmpty()
    }
}
