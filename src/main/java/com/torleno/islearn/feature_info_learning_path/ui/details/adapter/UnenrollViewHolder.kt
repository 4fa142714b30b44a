/*
 * Binds the unenroll button row of the details list, routing taps on the whole row to the callback
 * supplied at construction. Other DetailsItem types are skipped without changes.
 */
package com.torleno.islearn.feature_info_learning_path.ui.details.adapter

import com.torleno.islearn.corecontentui.databinding.LayInfoviewUnenrollBinding
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_info_learning_path.presentation.state.DetailsItem

internal class UnenrollViewHolder(
    private val binding: LayInfoviewUnenrollBinding,
    private val onClick: () -> Unit,
) : BaseAdapter.ViewHolder<DetailsItem, DetailsDiff>(binding.root) {

    override fun bind(item: DetailsItem) {
        if (item !is DetailsItem.UnenrollButton) return

        // The handler is assigned again on every bind through the onClick extension. It passes no
        // item data, so each row reports the same event.
        binding.root.onClick { onClick() }
    }
}
