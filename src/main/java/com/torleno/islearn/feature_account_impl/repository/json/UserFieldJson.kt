/*
 * Holds a profile field's id, type and value, plus isEditable and an optional maxSize.
 */
package com.torleno.islearn.feature_account_impl.repository.json

class UserFieldJson(
    val id: String,
    val type: String?,
    val value: String?,
    val settings: SettingsJson
) {
    class SettingsJson(val isEditable: Boolean, val maxSize: Int?)
}
