/*
 * Shows one checklist criterion as a number line built from the section and criterion numbers,
 * plus its description. The full bind sets both, and the diff bind sets only the part named by the
 * CriteriaDiff value.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemChecklistCriteriaBinding
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SectionCriterion
import com.torleno.islearn.feature_on_the_job_training_res.R

internal class CriteriaViewHolder(
    private val binding: ItemChecklistCriteriaBinding,
): BaseAdapter.ViewHolder<SectionCriterion, CriteriaDiff>(binding.root) {
    override fun bind(item: SectionCriterion) = with(binding) {
        setNumber(this, item.sectionNum, item.criteriaNum)
        setDescription(this, item.description)
    }

    override fun bind(item: SectionCriterion, diff: CriteriaDiff) = with(binding) {
        super.bind(item, diff)

        // No else branch is needed because the Criteria values cover every CriteriaDiff, so adding
        // a value forces a new case here.
        when(diff) {
            // Both number fields feed the same text, so a change to either one rebuilds the whole
            // number line.
            CriteriaDiff.Criteria.SECTION_NUMBER -> setNumber(this, item.sectionNum, item.criteriaNum)
            CriteriaDiff.Criteria.CRITERIA_NUMBER -> setNumber(this, item.sectionNum, item.criteriaNum)
            CriteriaDiff.Criteria.DESCRIPTION -> setDescription(this, item.description)
        }
    }

    private fun setNumber(binding: ItemChecklistCriteriaBinding, sectionNum: Int, criteriaNum: Int) {
        // Both numbers are passed to the format string as strings; e.g. section 2 and criterion 5
        // pass "2" and "5" as its two arguments.
        binding.number.text = itemView.resources.getString(
            R.string.on_the_job_training_section_criterion_number,
            sectionNum.toString(),
            criteriaNum.toString()
        )
    }

    private fun setDescription(binding: ItemChecklistCriteriaBinding, description: String) {
        binding.text.text = description
    }
}
