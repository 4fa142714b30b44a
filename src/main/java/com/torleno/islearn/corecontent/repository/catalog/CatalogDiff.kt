/*
 * Bundles two mutable id sets named as old catalog and catalog-item ids, three lists of
 * categories, catalog items and parsed content items named as new, and a LearningTrackDiff, into
 * one value.
 */
package com.torleno.islearn.corecontent.repository.catalog

import com.torleno.islearn.corecontent.domain.refresh.LearningTrackDiff
import com.torleno.islearn.corecontent.repository.content.ParsedContentItem
import com.torleno.islearn.coreobjectbox.db.content.catalog.DbCatalogCategory
import com.torleno.islearn.coreobjectbox.db.content.catalog.DbCatalogItem

/**
 * The generated copy is shallow, so copies share these mutable sets and lists, and changes through
 * one are visible through all.
 */
internal data class CatalogDiff (
    val oldCatalogIds: MutableSet<Long>,
    val oldCatalogItemIds: MutableSet<Long>,

    val newCategories: ArrayList<DbCatalogCategory>,
    val newCatalogItems: ArrayList<DbCatalogItem>,
    val newContentItems: ArrayList<ParsedContentItem>,
    val learningTrackDiff: LearningTrackDiff
)
