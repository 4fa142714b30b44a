/*
 * Screen for one knowledge base folder that hands its id, name, optional description, optional
 * design settings and mode to BaseFolderFragment. Its key is the inherited key plus an underscore
 * and the id's string form, so an id printing as 7 turns a base key K into K_7.
 */
package com.torleno.islearn.feature_knowledge_base_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode
import com.torleno.islearn.feature_knowledge_base_impl.ui.folder.BaseFolderFragment

data class KnowledgeBaseFolderScreen(
    val id: FolderId,
    val folderName: String,
    val folderDescription: String? = null,
    val settings: WorkspaceDesignUISettings? = null,
    val folderMode: FolderMode,
) : IAppFragmentScreen {

    /**
     * Arguments go to newInstance in declaration order, and a new fragment is built on every call.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            BaseFolderFragment.newInstance(
                id,
                folderName,
                folderDescription,
                settings,
                folderMode,
            )
        }

    // Each folder gets its own key so nested folders are kept as separate back stack entries
    override val key: String
        get() = "${super.key}_$id"
}
