/*
 * A text button's label and what a tap on it runs.
 */
package com.torleno.islearn.core_ui_kit.compose.navigationBarComponent

data class NavigationBarTextButton(
    val text: String,
    val onClick: () -> Unit,
)
