/*
 * Feeds catalog training summaries into a RecyclerView list and turns each tap on a card into a
 * callback carrying that training's id. A full bind pushes every field of the summary to the
 * CatalogTrainingViewHolder through its separate update methods. A partial bind receives a payload
 * list of ItemDiff values and refreshes only the fields it names, so a card that only partly
 * changed is not redrawn in full. The subtitle is the exception and is rebuilt on every bind of
 * either kind.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.training

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.domain.catalog.training.CatalogTrainingSummary
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId

class CatalogTrainingListAdapter(
    private val onClick: (id: TrainingId) -> Unit
) : ListAdapter<CatalogTrainingSummary, CatalogTrainingViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogTrainingViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_catalog_training, parent, false)
            .let(::CatalogTrainingViewHolder)

    override fun onBindViewHolder(holder: CatalogTrainingViewHolder, position: Int) {
        // The summary is read from the adapter's current list at bind time, so the click below
        // reports the id of the item shown at this position.
        val item = getItem(position)
        holder.updateType(item.type)
        // The single flag is true only when exactly one session is available. For example, an
        // availableCount of 3 gives false, and the view holder then wraps the date in its
        // template.
        holder.updateDate(item.nextAvailableStartDate, item.availableCount == 1)
        holder.updateTitle(item.title)
        holder.updateThumbnail(item.thumbnailUrl)
        holder.updateDescription(item.description)
        holder.updateSubtitle(item)

        // Each bind replaces the card's click listener, so a recycled holder never reports the id
        // of the item it showed before.
        holder.onClick {
            onClick(item.id)
        }
    }

    override fun onBindViewHolder(holder: CatalogTrainingViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payload, RecyclerView's default three-argument bind falls back to the full
            // two-argument bind above.
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        val item = getItem(position)
        // The subtitle is rebuilt here whatever the payload says, because no ItemDiff value covers
        // it.
        holder.updateSubtitle(item)

        // The first payload lists the fields that changed; only those are rebound
        (payloads[0] as? List<*>)?.forEach { diff ->
            when (diff) {
                ItemDiff.TYPE -> holder.updateType(item.type)
                ItemDiff.DATE -> holder.updateDate(
                    date = item.nextAvailableStartDate,
                    isSingle = item.availableCount == 1
                )
                ItemDiff.TITLE -> holder.updateTitle(item.title)
                ItemDiff.THUMBNAIL_URL -> holder.updateThumbnail(item.thumbnailUrl)
                ItemDiff.DESCRIPTION -> holder.updateDescription(item.description)
            }
        }
    }
}
