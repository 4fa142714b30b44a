/*
 * Menu-item badge: hidden, a counter or a dot, built from a count or a visibility flag.
 */
package com.torleno.islearn.presentation.mainMenu.state

sealed interface MenuBadge {
    object Hidden : MenuBadge
    data class VisibleCounter(val value: Int) : MenuBadge
    object VisibleDot : MenuBadge

    companion object {
        fun from(count: Int): MenuBadge {
            // Only zero hides; any other count, negatives included, becomes a counter.
            return if (count == 0) Hidden else VisibleCounter(count)
        }
        fun from(isVisible: Boolean): MenuBadge {
            return if (isVisible) VisibleDot else Hidden
        }
    }
}
