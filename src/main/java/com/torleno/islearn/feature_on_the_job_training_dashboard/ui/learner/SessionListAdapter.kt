/*
 * Feeds session items to a RecyclerView through ListAdapter, letting SessionItemDiffCallback
 * decide which rows changed. Every row uses one layout. Every holder gets the same click lambda,
 * which receives the item that row is bound to.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.learner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.feature_on_the_job_training_dashboard.R
import com.torleno.islearn.feature_on_the_job_training_dashboard.databinding.ItemOnTheJobTrainingSessionBinding
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.SessionItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.learner.viewHolder.SessionViewHolder

class SessionListAdapter(
    private val onClick: (SessionItem) -> Unit
) : ListAdapter<SessionItem, SessionViewHolder>(SessionItemDiffCallback()) {

    /**
     * viewType is ignored because there is only one layout. Inflating with attachToRoot false
     * leaves attaching the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder =
        SessionViewHolder(
            binding = ItemOnTheJobTrainingSessionBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_on_the_job_training_session, parent, false)
            ),
            onClick = onClick
        )

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
