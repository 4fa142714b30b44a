package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountFoldersSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountKnowledgeBaseSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountMaterialsSettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.BaseFolderView
import kotlinx.coroutines.flow.Flow

/**
 * The portal's design of the knowledge base as last received.
 */
interface IAccountKnowledgeBaseSettingsStorage {
    val settings: Flow<AccountKnowledgeBaseSettings>

    companion object {
        /** The design until the portal gives its own: visual folders with descriptions, thumbnails. */
        val DEFAULT_SETTINGS = AccountKnowledgeBaseSettings(
            foldersDesign = AccountFoldersSettings(view = BaseFolderView.VISUAL, isDescriptionEnabled = true),
            subfoldersDesign = AccountFoldersSettings(view = BaseFolderView.VISUAL, isDescriptionEnabled = true),
            materialsDesign = AccountMaterialsSettings(isThumbnailEnabled = true),
        )
    }
}
