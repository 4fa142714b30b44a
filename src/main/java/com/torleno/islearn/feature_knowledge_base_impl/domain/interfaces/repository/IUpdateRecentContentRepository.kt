/*
 * Writes the recently viewed materials; the whole list is passed in one call.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.RecentMaterial

interface IUpdateRecentContentRepository {
    /** Replaces the recently viewed materials. */
    suspend fun updateRecentContent(materials: List<RecentMaterial>)
}
