/*
 * Tells a list differ when two section criteria are the same row, by id, and which of their fields
 * changed.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SectionCriterion

internal object CriteriaDiffUtil : BaseDiffUnit<SectionCriterion, CriteriaDiff>() {
    override fun areItemsTheSame(oldItem: SectionCriterion, newItem: SectionCriterion) = oldItem.id == newItem.id

    /**
     * Each differing field adds one flag. For example, an old and a new criterion with the same id
     * that differ only in description give [DESCRIPTION], and fully equal criteria give an empty
     * list.
     */
    override fun getDiff(oldItem: SectionCriterion, newItem: SectionCriterion): List<CriteriaDiff> = buildList {
        if (oldItem.sectionNum != newItem.sectionNum) add(CriteriaDiff.Criteria.SECTION_NUMBER)
        if (oldItem.criteriaNum != newItem.criteriaNum) add(CriteriaDiff.Criteria.CRITERIA_NUMBER)
        if (oldItem.description != newItem.description) add(CriteriaDiff.Criteria.DESCRIPTION)
    }
}
