/*
 * Holds one parsed catalog: categories with their items, top-level content items and learning
 * tracks, all read by CatalogUpdater.update, which never reads timestamp.
 */
package com.torleno.islearn.corecontent.repository.catalog

import com.torleno.islearn.corecontent.domain.model.content.ParsedCategory
import com.torleno.islearn.corecontent.repository.content.ParsedContentItem
import com.torleno.islearn.corecontent.repository.learningTrack.ParsedLearningTrack

data class ParsedCatalog(
    val timestamp: String,
    val categories: List<ParsedCategory>,
    val contentItems: List<ParsedContentItem>,
    val learningTracks: List<ParsedLearningTrack>
)
