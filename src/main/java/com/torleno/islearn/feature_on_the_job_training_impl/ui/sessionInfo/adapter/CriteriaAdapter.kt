/*
 * Adapter for the nested criteria list inside a checklist section: each SectionCriterion is shown
 * by a CriteriaViewHolder, and CriteriaDiffUtil reports which fields changed so the holder redraws
 * only those.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemChecklistCriteriaBinding
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SectionCriterion

internal class CriteriaAdapter : BaseAdapter<SectionCriterion, CriteriaDiff>(CriteriaDiffUtil) {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<SectionCriterion, CriteriaDiff> {
        // Inflated against the parent without attaching, so the root's layout_* attributes
        // from the XML are applied.
        val binding = ItemChecklistCriteriaBinding.inflate(inflater, parent, false)
        // Every row uses the same layout, so viewType is not consulted.
        return CriteriaViewHolder(binding)
    }
}
