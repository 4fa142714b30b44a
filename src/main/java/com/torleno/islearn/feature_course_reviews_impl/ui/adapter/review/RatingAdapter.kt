/*
 * Supplies a list adapter that shows RatingItem rows through RatingViewHolder, which it inflates
 * from ItemCourseRatingBinding. The companion object acts as the diff unit and compares items by
 * plain equality in both checks. Because of this, any changed field makes the old and new items
 * count as different rather than as an updated item.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.review

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_course_reviews_impl.databinding.ItemCourseRatingBinding
import com.torleno.islearn.feature_course_reviews_impl.presentation.RatingItem

class RatingAdapter() : BaseAdapter<RatingItem, Nothing>(Companion) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder<RatingItem, Nothing> =
        RatingViewHolder(ItemCourseRatingBinding.inflate(inflater, parent, false))

    companion object : BaseDiffUnit<RatingItem, Nothing>() {
        override fun areItemsTheSame(oldItem: RatingItem, newItem: RatingItem): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: RatingItem, newItem: RatingItem): Boolean = oldItem == newItem
    }
}
