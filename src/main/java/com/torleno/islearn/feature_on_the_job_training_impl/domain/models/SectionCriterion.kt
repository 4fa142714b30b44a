package com.torleno.islearn.feature_on_the_job_training_impl.domain.models

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem

/**
 * A criterion of a checklist section, numbered within its section (2.3 is the third criterion of
 * the second section).
 */
internal data class SectionCriterion(
    val id: CriterionId,
    val sectionNum: Int,
    val criteriaNum: Int,
    val description: String,
) : BaseAdapterItem(0)
