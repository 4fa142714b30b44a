package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent

interface IUpdateContentRepository {
    /** Keeps a folder's or a material's details, where it stands in the tree kept as it was. */
    suspend fun updateContentInfo(content: KbContent)
}
