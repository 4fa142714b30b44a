/*
 * Tests that the entire string, not just part of it, matches Android's e-mail address pattern.
 */
package com.torleno.islearn.feature_password_reset_impl.domain.usecase

import android.util.Patterns
import javax.inject.Inject

class ValidateEmailUseCase @Inject constructor() {
    operator fun invoke(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
