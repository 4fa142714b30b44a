package com.torleno.islearn.feature_account_impl.domain.login.twoFactor

/**
 * A code can be sent once it has all its digits, and digits only.
 */
class ValidateCodeUseCase {
    operator fun invoke(code: String, codeLength: Int): Boolean = code.length == codeLength && code.all(Char::isDigit)
}
