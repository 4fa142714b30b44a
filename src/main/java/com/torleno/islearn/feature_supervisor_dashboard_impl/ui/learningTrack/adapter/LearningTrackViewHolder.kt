package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a learning track; a payload bind applies each changed part named by the diff list.
 */
internal abstract class LearningTrackViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: LearningTrackItem)

    abstract fun bind(item: LearningTrackItem, diff: LearningTrackItemDiff)

    fun bind(item: LearningTrackItem, payloads: List<Any>) {
        payloads.filterIsInstance<List<*>>().flatten().forEach { diff ->
            if (diff is LearningTrackItemDiff) bind(item, diff)
        }
    }
}
