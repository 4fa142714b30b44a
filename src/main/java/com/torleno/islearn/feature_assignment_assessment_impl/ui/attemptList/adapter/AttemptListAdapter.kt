/*
 * Adapter for attempt rows that builds either a content holder or a placeholder holder from the
 * view type, with diffs computed by AttemptItemDiffUtil. Only the content holder gets the callback
 * and the image loader.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemAttemptContentBinding
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemAttemptPlaceholderBinding
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.IAttemptItemCallback
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttemptItem

class AttemptListAdapter(
    private val imageLoader: IImageLoader,
    private val callback: IAttemptItemCallback
): BaseAdapter<AttemptItem, AttemptItemDiff>(AttemptItemDiffUtil()) {
    /**
     * Each binding is inflated with attachToRoot set to false, so RecyclerView attaches the view
     * itself. Any view type other than 1 or 2 throws WrongRecycleViewItemTypeException, so a new
     * row kind needs its own branch here.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup, viewType: Int
    ): ViewHolder<AttemptItem, AttemptItemDiff> {

        // 1 is the content item type, 2 the placeholder item type
        return when (viewType){
            1 -> {
                ItemAttemptContentBinding.inflate(inflater, parent, false)
                .let { AttemptItemContentViewHolder(it, callback, imageLoader) }
            }
            2 -> {
                ItemAttemptPlaceholderBinding.inflate(inflater, parent, false)
                    .let { AttemptItemPlaceholderViewHolder(it) }
            }
            else -> throw WrongRecycleViewItemTypeException()
        }
    }
}
