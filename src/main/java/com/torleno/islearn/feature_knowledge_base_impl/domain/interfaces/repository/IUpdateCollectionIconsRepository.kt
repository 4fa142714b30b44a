/*
 * Stores the portal's folder icon collection, as mapped by AccountKnowledgeBaseSettingsRefresher.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData

interface IUpdateCollectionIconsRepository {
    suspend fun updateCollectionIcons(icons: List<IconData>)
}
