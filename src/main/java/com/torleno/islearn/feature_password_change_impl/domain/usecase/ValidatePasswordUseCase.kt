package com.torleno.islearn.feature_password_change_impl.domain.usecase

import com.torleno.islearn.feature_password_change_impl.domain.PasswordRequirements
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordCondition
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordCondition.Status
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordCondition.Type
import javax.inject.Inject

/**
 * Which of the portal's rules a new password meets: each rule the portal asks for is VALID or
 * FAILED, or UNSPECIFIED while nothing is typed; a rule it doesn't ask for is left out.
 */
class ValidatePasswordUseCase @Inject constructor() {

    operator fun invoke(password: String, requirements: PasswordRequirements): List<PasswordCondition> = with(requirements) {
        listOfNotNull(
            condition(password, Type.MIN_LENGTH, minLength > 0) { it.length >= minLength },
            condition(password, Type.DIGIT, isDigitRequired) { it.any(Char::isDigit) },
            condition(password, Type.UPPER_CASE, isUpperCaseRequired) { it.any(Char::isUpperCase) },
            condition(password, Type.LOWER_CASE, isLowerCaseRequired) { it.any(Char::isLowerCase) },
            // Without a list of special characters any character but a letter or a digit counts.
            condition(password, Type.SPECIAL_CHAR, isSpecialCharRequired) { typed ->
                typed.any { if (specialChars.isEmpty()) !it.isLetterOrDigit() else it in specialChars }
            },
        )
    }

    private fun condition(password: String, type: Type, isRequired: Boolean, isMet: (String) -> Boolean) = when {
        !isRequired -> null
        password.isEmpty() -> PasswordCondition(type, Status.UNSPECIFIED)
        isMet(password) -> PasswordCondition(type, Status.VALID)
        else -> PasswordCondition(type, Status.FAILED)
    }
}
