package com.torleno.islearn.feature_events_api

import com.torleno.islearn.feature_events_api.category.CategoryId

/**
 * A catalog category of trainings or events, as the filters and the catalog list show it.
 */
data class TrainingCategory(
    val id: CategoryId,
    val name: String,
)
