package com.torleno.islearn.feature_knowledge_base_impl.domain.models

import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.BaseFolderView

/**
 * The portal's design of the knowledge base: how folders (in a workspace's root), subfolders and
 * materials are shown.
 */
data class AccountKnowledgeBaseSettings(
    val foldersDesign: AccountFoldersSettings,
    val subfoldersDesign: AccountFoldersSettings,
    val materialsDesign: AccountMaterialsSettings,
)

data class AccountFoldersSettings(
    val view: BaseFolderView,
    val isDescriptionEnabled: Boolean,
)

data class AccountMaterialsSettings(
    val isThumbnailEnabled: Boolean,
)
