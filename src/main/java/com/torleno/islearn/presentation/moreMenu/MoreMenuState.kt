/*
 * Holds the more-menu screen state, and default() starts with no items and the toolbar hidden.
 */
package com.torleno.islearn.presentation.moreMenu

data class MoreMenuState(
    val items: List<MoreMenuItem>,
    val isToolbarVisible: Boolean,
) {
    companion object {
        fun default(): MoreMenuState =
            MoreMenuState(
                items = emptyList(),
                isToolbarVisible = false
            )
    }
}
