/*
 * A feature-scoped holder passes a list of training categories from the code that calls set to the
 * code that later calls get. CatalogCategoriesState carries the category names as plain strings
 * and starts from an empty list.
 */
package com.torleno.islearn.feature_events_impl.presentation.catalog.categories

import com.torleno.islearn.feature_events_api.TrainingCategory
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * The categories of the catalog training whose category count was tapped, for the categories
 * sheet to show.
 */
interface ICatalogCategoriesProvider {
    fun get(): List<TrainingCategory>

    fun set(categories: List<TrainingCategory>)
}

@FeatureScope
class CatalogCategoriesProvider @Inject constructor() : ICatalogCategoriesProvider {

    /**
     * Keeps the reference passed to set, not a copy. Until set runs, get returns the empty list.
     */
    private var mCategories: List<TrainingCategory> = emptyList()

    override fun get(): List<TrainingCategory> = mCategories

    override fun set(categories: List<TrainingCategory>) {
        mCategories = categories
    }
}

data class CatalogCategoriesState(val categories: List<String>) {
    companion object {
        fun default(): CatalogCategoriesState = CatalogCategoriesState(emptyList())
    }
}
