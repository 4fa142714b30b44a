/*
 * Tells a GridLayoutManager how many columns each position takes: label, recently viewed course
 * and pulse rows span all columnCount columns, while courses, categories and positions with no
 * item take one.
 */
package com.torleno.islearn.content_list_impl.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager

class ContentListTabletSpanSizeLookup(
    private val columnCount: Int,
    private val getItem: (position: Int) -> ContentListItem?,
) : GridLayoutManager.SpanSizeLookup() {

    companion object {
        private const val ONE_COLUMN = 1
    }

    override fun getSpanSize(position: Int): Int {
        // Null is listed so that the when covers every case of the nullable result.
        val itemSpanSize: Int = when (getItem(position)) {
            ContentListItem.CatalogCoursesLabel,
            is ContentListItem.RecentlyViewedCourse,
            is ContentListItem.Pulse,
            -> columnCount
            is ContentListItem.Course,
            is ContentListItem.CatalogCategory,
            null,
            -> ONE_COLUMN
        }
        return itemSpanSize
    }
}
