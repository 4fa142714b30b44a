/*
 * Displays catalog training summaries in a RecyclerView and diffs submitted lists with
 * CatalogTrainingDiffCallback. Each row inflates item_with_session_training and receives both
 * click callbacks, which are called with a TrainingId. Binding has two paths: a full rebind, or a
 * partial one that forwards the payloads to the holder.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.ItemWithSessionTrainingBinding
import com.torleno.islearn.feature_events_impl.domain.catalog.training.CatalogTrainingSummary
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId

internal class CatalogTrainingListAdapter(
    private val onClick: (TrainingId) -> Unit,
    private val onCategoriesClick: (TrainingId) -> Unit
) : ListAdapter<CatalogTrainingSummary, CatalogTrainingViewHolder>(
    CatalogTrainingDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogTrainingViewHolder {
        // The layout is inflated with attachToRoot false because RecyclerView attaches the view
        // itself, and parent is passed only for layout params.
        val binding = ItemWithSessionTrainingBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_with_session_training, parent, false)
        )
        return CatalogTrainingViewHolder(binding, onClick, onCategoriesClick)
    }

    override fun onBindViewHolder(holder: CatalogTrainingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: CatalogTrainingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind, and the superclass routes that to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Non-empty payloads go to the holder along with the item, for a partial update.
        holder.bind(getItem(position), payloads)
    }
}
