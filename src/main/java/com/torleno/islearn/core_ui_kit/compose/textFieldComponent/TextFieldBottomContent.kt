/*
 * Sealed type whose Description and Error variants share text, so a when over both needs no else
 * branch.
 */
package com.torleno.islearn.core_ui_kit.compose.textFieldComponent

sealed interface TextFieldBottomContent {
    data class Description(override val text: String) : TextFieldBottomContent
    data class Error(override val text: String) : TextFieldBottomContent

    val text: String
}
