/*
 * Holds what the folder toolbar shows as one immutable value: title, optional subtitle, icon and
 * optional workspace design settings.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderIcon
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings

/**
 * The icon is always set even when isIconVisible is false, so hiding it keeps the value.
 */
data class ToolbarState(
    val title: String,
    val subtitle: String?,
    val icon: FolderIcon,
    val isIconVisible: Boolean,
    val designSettings: WorkspaceDesignUISettings?
)
