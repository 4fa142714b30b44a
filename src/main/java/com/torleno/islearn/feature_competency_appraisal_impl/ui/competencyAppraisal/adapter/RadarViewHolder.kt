/*
 * Shows the radar row of the competencies list by loading its URL into the row's WebView.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.ui.competencyAppraisal.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_competency_appraisal_impl.databinding.ItemRadarBinding
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalItem

/**
 * The radar chart is the portal's page; it is loaded again only when its address changes.
 */
internal class RadarViewHolder(
    private val binding: ItemRadarBinding,
) : BaseAdapter.ViewHolder<CompetencyAppraisalItem, CompetencyAppraisalDiff>(binding.root) {

    init {
        // Set once when the holder is made, so every page it later loads runs with JavaScript.
        binding.webView.settings.javaScriptEnabled = true
    }

    override fun bind(item: CompetencyAppraisalItem) {
        // Rows of any other kind are left untouched.
        if (item !is CompetencyAppraisalItem.Radar) return
        if (binding.webView.url != item.url.url) binding.webView.loadUrl(item.url.url)
    }
}
