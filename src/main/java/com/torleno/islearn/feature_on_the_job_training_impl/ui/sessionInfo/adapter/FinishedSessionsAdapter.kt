/*
 * Supplies finished-session rows to a list. The base adapter, with FinishedSessionItemDiffUtil,
 * decides between full and partial rebinds. This class only inflates a row and hands it the report
 * callback.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemFinishedSessionBinding
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.FinishedSessionItem

internal class FinishedSessionsAdapter(
    private val onOpenReport: (SessionId) -> Unit
) : BaseAdapter<FinishedSessionItem, FinishedSessionDiff>(FinishedSessionItemDiffUtil) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<FinishedSessionItem, FinishedSessionDiff> {
        // Passes false so the row is not attached to the parent here; the list attaches it itself.
        val binding = ItemFinishedSessionBinding.inflate(inflater, parent, false)
        return FinishedSessionViewHolder(onOpenReport, binding)
    }
}
