/*
 * Tells FastAdapter's differ how badge items compare. Items are the same one when their
 * identifiers match, and their contents match when the items are equal. When content changes, a
 * payload names which shown fields differ.
 */
package com.torleno.islearn.achievements.ui.badges

import com.mikepenz.fastadapter.commons.utils.DiffCallback

internal class BadgeDiffCallback : DiffCallback<BadgeItem> {

    enum class Diff {
        TITLE,
        DESCRIPTION,
        DATE,
        URL,
    }

    override fun areItemsTheSame(oldItem: BadgeItem?, newItem: BadgeItem?): Boolean {
        // Two null items count as the same one.
        return oldItem?.identifier == newItem?.identifier
    }

    override fun areContentsTheSame(oldItem: BadgeItem?, newItem: BadgeItem?): Boolean {
        return oldItem == newItem
    }

    /**
     * Returns the changed fields in the order checked here, or an empty list when none differ. For
     * example, a new title and a new icon give [TITLE, URL].
     */
    override fun getChangePayload(oldItem: BadgeItem?, oldItemPosition: Int, newItem: BadgeItem?, newItemPosition: Int): Any? {
        val changedDiffs: MutableList<Diff> = mutableListOf()
        if (oldItem?.title != newItem?.title) {
            changedDiffs.add(Diff.TITLE)
        }
        if (oldItem?.description != newItem?.description) {
            changedDiffs.add(Diff.DESCRIPTION)
        }
        if (oldItem?.date != newItem?.date) {
            changedDiffs.add(Diff.DATE)
        }
        if (oldItem?.iconUrl != newItem?.iconUrl) {
            changedDiffs.add(Diff.URL)
        }
        return changedDiffs
    }
}
