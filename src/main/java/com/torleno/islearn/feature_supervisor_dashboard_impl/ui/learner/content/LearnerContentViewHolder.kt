package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.content

import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLearnerContentBinding

/**
 * A course or training row of a learner's learning tab; the adapter binds its views.
 */
class LearnerContentViewHolder(val binding: ItemLearnerContentBinding) : RecyclerView.ViewHolder(binding.root)
