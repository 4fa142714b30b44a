/*
 * Binds a checklist title row of the session info list, taking its text from an
 * InfoItem.ChecklistTitle.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemChecklistTitleBinding
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.InfoItem

internal class ChecklistTitleViewHolder(
    private val binding: ItemChecklistTitleBinding,
) : BaseAdapter.ViewHolder<InfoItem, InfoItemDiff>(binding.root) {
    override fun bind(item: InfoItem) {
        // Any other InfoItem kind is ignored, and the row keeps whatever text it had.
        if (item is InfoItem.ChecklistTitle) binding.title.text = item.text
    }
}
