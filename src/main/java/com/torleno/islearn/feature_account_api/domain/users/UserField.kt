/*
 * A user field with a name, value and type, either Editable, which narrows the type and adds
 * optional settings, or Readable.
 */
package com.torleno.islearn.feature_account_api.domain.users

sealed interface UserField {
    val name: String
    val value: String
    val type: UserFieldType

    /**
     * True only for a zero-length value, so whitespace counts as non-empty.
     */
    val isEmpty: Boolean
        get() = value.isEmpty()

    data class Editable(
        override val name: String,
        override val value: String,
        override val type: UserFieldType.Editable,
        val settings: UserFieldSettings?
    ) : UserField

    data class Readable(
        override val name: String,
        override val value: String,
        override val type: UserFieldType
    ) : UserField
}
