/*
 * Decides grid cell widths: position 0 spans every column when learning tracks are shown or a
 * unique first item leads the smart sort, while every other position takes one column.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.legacy

import androidx.recyclerview.widget.GridLayoutManager

internal class LearningTracksSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    var hasLearningTracks: Boolean = false
    var columnCount: Int = 0
    var isUniqueFirstItemInSmartSort: Boolean = false

    override fun getSpanSize(position: Int): Int {
        // columnCount must be set to the grid's span count before layout, since position 0 returns
        // it directly.
        if ((hasLearningTracks || isUniqueFirstItemInSmartSort) && position == 0) {
            return columnCount
        }
        return ONE_COLUMN
    }

    companion object {
        private const val ONE_COLUMN = 1
    }
}
