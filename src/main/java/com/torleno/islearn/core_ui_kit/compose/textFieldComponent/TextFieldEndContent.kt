/*
 * Selects which trailing element, if any, a text field shows at its end.
 */
package com.torleno.islearn.core_ui_kit.compose.textFieldComponent

sealed interface TextFieldEndContent {
    data object Clear : TextFieldEndContent
    data class Counter(val max: Int) : TextFieldEndContent
    data object Eye : TextFieldEndContent
}
