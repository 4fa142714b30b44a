package com.torleno.islearn.feature_public_profile_api.presentation

import com.torleno.islearn.feature_public_profile_api.domain.FilterIds

interface IFilterIdsFactory {
    /**
     * Filter ids that select nobody in particular, with the given search query.
     */
    fun createEmptyFilterIds(query: String): FilterIds
}
