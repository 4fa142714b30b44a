/*
 * Binds a checklist section row: its title, a section number fixed per holder, a nested list of
 * criteria and an expand toggle. The full bind sets all of these. The diff bind updates only the
 * changed part. Both binds rebind the expand click so it reports this section's id to the caller.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import android.view.View
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemChecklistSectionBinding
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SectionCriterion
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SectionId
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.InfoItem

internal class ChecklistSectionViewHolder(
    private val binding: ItemChecklistSectionBinding,
    private val onClick: (SectionId) -> Unit,
    private val sectionNumber: Int
) : BaseAdapter.ViewHolder<InfoItem, InfoItemDiff>(binding.root) {

    /**
     * One criteria adapter per holder, reused across bindings; setSections feeds it each new list
     * instead of building a new adapter.
     */
    private val mCriteriaAdapter = CriteriaAdapter()

    override fun bind(item: InfoItem) = with(binding) {
        // Rows of any other InfoItem kind are left untouched, so the views keep whatever was bound
        // before.
        if (item !is InfoItem.ChecklistSection) {
            return@with
        }

        setTitle(this, item.title)
        // sectionNumber comes from the constructor, not the item, so it stays the same for the
        // life of this holder and the diff bind never changes it.
        setNumber(this, sectionNumber)
        setSections(this, item.criteria)
        setExpand(this, item.isExpanded)
        binding.expandContainer.onClick { this@ChecklistSectionViewHolder.onClick(item.id) }
    }

    override fun bind(item: InfoItem, diff: InfoItemDiff) = with(binding) {
        if (item !is InfoItem.ChecklistSection) {
            return@with
        }

        when (diff) {
            InfoItemDiff.ChecklistItem.TITLE -> setTitle(this, item.title)
            InfoItemDiff.ChecklistItem.CRITERIA -> setSections(this, item.criteria)
            InfoItemDiff.ChecklistItem.IS_EXPAND -> setExpand(this, item.isExpanded)
            else -> {}
        }
        // The click is rebound on every diff so the lambda captures the current item and reports
        // its id, not the id of an earlier item.
        binding.expandContainer.onClick { onClick(item.id) }
    }

    private fun setTitle(binding: ItemChecklistSectionBinding, title: String) {
        binding.title.text = title
    }

    private fun setNumber(binding: ItemChecklistSectionBinding, number: Int) {
        binding.number.text = number.toString()
    }

    /**
     * Submits the criteria to the shared adapter and attaches it to criteriaList; e.g. a section
     * with three criteria gives three nested rows.
     */
    private fun setSections(binding: ItemChecklistSectionBinding, sections: List<SectionCriterion>) {
        mCriteriaAdapter.submitList(sections)
        binding.criteriaList.adapter = mCriteriaAdapter
    }
    private fun setExpand(binding: ItemChecklistSectionBinding, isExpand: Boolean) {
        // Expanded (true) shows the up arrow and the criteria list; collapsed (false) shows the
        // down arrow and sets the list to GONE, so it takes no space in the row.
        binding.expandImage.setImageResource(if (isExpand) R.drawable.ic_arrow_up_1
            else R.drawable.ic_arrow_down_2)
        binding.criteriaList.visibility = if (isExpand) View.VISIBLE else View.GONE
    }
}
