/*
 * Holds the password rules as Gson reads them and converts them to the domain
 * PasswordRequirements.
 */
package com.torleno.islearn.feature_password_change_impl.data.json

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_password_change_impl.domain.PasswordRequirements

internal data class RequirementsJson(
    @SerializedName("min_length") val minLength: Int?,
    @SerializedName("special_chars_symbols") val specialCharSymbols: String?,
    @SerializedName("validation_rules") val rules: ValidationRules
) {

    /**
     * Missing optional fields get defaults: a null min_length becomes 0 and a null symbol string
     * gives no special characters. A string such as "#%" becomes the list ['#', '%']. The four
     * flags are copied as they are.
     */
    fun asRequirements(): PasswordRequirements {
        return PasswordRequirements(
            minLength = minLength ?: 0,
            specialChars = specialCharSymbols?.toList() ?: emptyList(),
            isDigitRequired = rules.digitsRequired,
            isUpperCaseRequired = rules.upperCaseRequired,
            isLowerCaseRequired = rules.lowerCaseRequired,
            isSpecialCharRequired = rules.specialCharsRequired
        )
    }

    class ValidationRules(
        @SerializedName("digits_required") val digitsRequired: Boolean,
        @SerializedName("upper_case_required") val upperCaseRequired: Boolean,
        @SerializedName("lower_case_required") val lowerCaseRequired: Boolean,
        @SerializedName("special_chars_required") val specialCharsRequired: Boolean
    )
}
