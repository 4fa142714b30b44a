/*
 * DiffUtil item callback for lists of CatalogTrainingSummary. It decides which rows are the same
 * training, whether a row changed, and which fields a partial rebind has to touch.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_events_impl.domain.catalog.training.CatalogTrainingSummary

/**
 * Rows match by training; a change names the fields that differ, as CatalogTrainingDiff values.
 */
internal object CatalogTrainingDiffCallback : DiffUtil.ItemCallback<CatalogTrainingSummary>() {
    override fun areItemsTheSame(oldItem: CatalogTrainingSummary, newItem: CatalogTrainingSummary) = oldItem.id == newItem.id

    /**
     * Compares with equals, so whatever equals covers, categories included, decides whether the
     * row counts as changed and getChangePayload is asked.
     */
    override fun areContentsTheSame(oldItem: CatalogTrainingSummary, newItem: CatalogTrainingSummary) = oldItem == newItem

    override fun getChangePayload(oldItem: CatalogTrainingSummary, newItem: CatalogTrainingSummary): Any? {
        val diff = mutableListOf<CatalogTrainingDiff>()
        // Types compare by id only, so a type that keeps its id while its other fields change adds
        // no TYPE entry. When both types are null, null == null holds and no entry is added.
        if (oldItem.type?.id != newItem.type?.id) diff.add(CatalogTrainingDiff.TYPE)
        if (oldItem.nextAvailableStartDate != newItem.nextAvailableStartDate) diff.add(CatalogTrainingDiff.DATE)
        if (oldItem.title != newItem.title) diff.add(CatalogTrainingDiff.TITLE)
        if (oldItem.thumbnailUrl != newItem.thumbnailUrl) diff.add(CatalogTrainingDiff.THUMBNAIL_URL)
        if (oldItem.description != newItem.description) diff.add(CatalogTrainingDiff.DESCRIPTION)
        // Only the categories changed: the row is bound anew.
        return diff.takeIf { it.isNotEmpty() }
    }
}
