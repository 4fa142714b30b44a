/*
 * Turns a list of learning track rows into views: view type 0 inflates a course row that reports
 * clicks through onItemClick, and every other type inflates a stage row. A full bind hands the
 * item to its holder. A bind with diff payloads from LearningTrackDiffCallback passes those
 * payloads on, so only the changed parts are redrawn.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLearnerContentBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemStageBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearningTrackCourse

internal class LearningTrackContentAdapter(
    private val onItemClick: (LearningTrackCourse) -> Unit
) : ListAdapter<LearningTrackItem, LearningTrackViewHolder>(LearningTrackDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningTrackViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 selects the course layout, and any other value falls to the stage layout, so each
        // item's itemType must be 0 for a course row.
        return if (viewType == 0) {
            val binding = ItemLearnerContentBinding.inflate(inflater, parent, false)
            LearningTrackCourseViewHolder(binding, onItemClick)
        } else {
            val binding = ItemStageBinding.inflate(inflater, parent, false)
            LearningTrackStageViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: LearningTrackViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: LearningTrackViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With an empty payload list the base class calls the two-argument onBindViewHolder, so
        // the row gets a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bind(getItem(position), payloads)
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).itemType
}
