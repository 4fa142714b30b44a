package com.torleno.islearn.corecontentui.ui.adapters

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Example: with columnCount 3 and hasLearningTracks true, position 0 spans 3 and every other
 * position spans 1.
 */
class LearningTracksSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    companion object {

        private const val ONE_COLUMN = 1
    }

    /**
     * Must be set before layout. At the default 0, the first full-width item would get a span of
     * 0.
     */
    var columnCount = 0
    var hasLearningTracks = false
    var isUniqueFirstItemInSmartSort = false

    override fun getSpanSize(position: Int): Int {
        // The first item spans the whole row when there are learning tracks or a unique smart-sort item
        val isOneColumnSized = hasLearningTracks || isUniqueFirstItemInSmartSort
        return if (isOneColumnSized && position == 0) {
            return columnCount
        } else {
            ONE_COLUMN
        }
    }
}
