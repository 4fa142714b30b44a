/*
 * Models a tooltip as either shown with a TooltipType or Hidden, and from() turns a null type into
 * Hidden.
 */
package com.torleno.islearn.presentation.mainMenu.state

sealed interface MenuTooltip {
    companion object {
        fun from(type: TooltipType?): MenuTooltip =
            type?.let(MenuTooltip::Visible) ?: Hidden
    }

    data class Visible(val type: TooltipType) : MenuTooltip

    object Hidden : MenuTooltip
}
