/*
 * Adapter for the assignment info block of the attempt list. It inflates an
 * AssignmentInfoViewHolder for each row and gives it the callback and the image loader. Its
 * companion object is the diff unit passed to BaseAdapter.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemAssignmentInfoBinding
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.IAssignmentInfoItemCallback
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AssignmentInfoItem

internal class AssignmentInfoAdapter(
    private val callback: IAssignmentInfoItemCallback,
    private val imageLoader: IImageLoader,
) : BaseAdapter<AssignmentInfoItem, AssignmentInfoDiff>(AssignmentInfoAdapter) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AssignmentInfoViewHolder {
        return ItemAssignmentInfoBinding
            .inflate(inflater, parent, false)
            .let {
                AssignmentInfoViewHolder(it, callback, imageLoader)
            }
    }

    companion object : BaseDiffUnit<AssignmentInfoItem, AssignmentInfoDiff>() {
        /**
         * If isDescriptionExpanded differs, the result is IS_EXPANDED alone, even when other
         * fields changed in the same update; the holder then redraws only that part. Otherwise the
         * result comes from BaseDiffUnit's getDiff.
         */
        override fun getDiff(oldItem: AssignmentInfoItem, newItem: AssignmentInfoItem): List<AssignmentInfoDiff> =
            when {
                oldItem.isDescriptionExpanded != newItem.isDescriptionExpanded ->
                    listOf(AssignmentInfoDiff.IS_EXPANDED)
                else -> super.getDiff(oldItem, newItem)
            }
    }
}
