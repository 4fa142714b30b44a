/*
 * Two kinds of button end content: a counter string or an Int icon resource.
 */
package com.torleno.islearn.core_ui_kit.compose.buttonComponent

sealed interface ButtonEndContent {
    data class Counter(val count: String) : ButtonEndContent
    data class Icon(val iconResource: Int) : ButtonEndContent
}
