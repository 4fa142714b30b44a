/*
 * Binds the duration table of the details list from a CourseInfoTableViewState. The wrapping
 * widget is hidden when the state is Hidden. Both bind overloads do the same full update.
 */
package com.torleno.islearn.feature_info_learning_path.ui.details.adapter

import android.view.View
import com.torleno.islearn.corecontentui.databinding.ItemDurationViewBinding
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableViewState
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_info_learning_path.presentation.state.DetailsItem

internal class DurationViewHolder(
    private val binding: ItemDurationViewBinding,
) : BaseAdapter.ViewHolder<DetailsItem, DetailsDiff>(binding.root) {

    override fun bind(item: DetailsItem, diff: DetailsDiff) {
        bind(item)
    }

    override fun bind(item: DetailsItem) {
        if (item !is DetailsItem.Duration) return

        updateDurationView(item.value)
    }

    private fun updateDurationView(viewState: CourseInfoTableViewState) {
        // Every state other than Hidden sets the widget back to VISIBLE, which a reused holder
        // needs after showing a Hidden item. The inner view still receives the state, including
        // Hidden, through update.
        binding.durationWidget.visibility = when (viewState) {
            is CourseInfoTableViewState.Hidden -> View.GONE
            else -> View.VISIBLE
        }

        binding.infoViewDuration.update(state = viewState)
    }
}
