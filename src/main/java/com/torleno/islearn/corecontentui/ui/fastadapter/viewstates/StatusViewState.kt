/*
 * Models what a status area shows: nothing, a status, a restriction, or both together. A status
 * pairs an icon choice, text and a color resource, and a restriction pairs text with one of three
 * accent levels.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter.viewstates

import androidx.annotation.ColorRes

sealed class StatusViewState {
    object Hidden : StatusViewState()

    data class StatusOnly(val status: Status) : StatusViewState()
    data class RestrictionOnly(val restriction: Restriction) : StatusViewState()
    data class StatusAndRestriction(val status: Status, val restriction: Restriction)
        : StatusViewState()

    data class Status(
            val icon: StatusIcon,
            val text: String,
            @ColorRes val color: Int
    )

    enum class StatusIcon {
        NO_ICON, WAITING, FAILED
    }

    data class Restriction(
            val accented: AccentedState,
            val text: String
    ) {
        enum class AccentedState {
            OVERDUE, WARNING, SIMPLE
        }
    }
}
