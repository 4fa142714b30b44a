/*
 * Ties the knowledge base executor and reducer into one Store seeded with an injected initial
 * state and typed on this screen's state, actions, events and results. Its itemCallback lets list
 * item views report clicks, which it turns into actions sent through accept, so items never need a
 * reference to the store itself.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.IKbItemCallback
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode
import javax.inject.Inject

class KnowledgeBaseStore @Inject constructor(
    initialState: KnowledgeBaseState,
    executor: KnowledgeBaseExecutor,
    reducer: KnowledgeBaseReducer
) : Store<KnowledgeBaseState, KnowledgeBaseAction, KnowledgeBaseEvent, KnowledgeBaseResult>(
    executor,
    reducer,
    initialState
) {

    val itemCallback: IKbItemCallback = object : IKbItemCallback {
        override fun onFolderClick(
            id: String,
            folderName: String,
            folderDescription: String?,
            settings: WorkspaceDesignUISettings?,
            folderMode: FolderMode
        ) {
            // Only the id, name and mode reach the action; the folder description and design
            // settings passed in are dropped here.
            accept(KnowledgeBaseAction.OpenWorkspace(id, folderName, folderMode))
        }

        override fun onMaterialClick(id: String) {
            accept(KnowledgeBaseAction.OpenMaterial(id))
        }

        override fun onStopDownloadMaterial(id: String) {
            accept(KnowledgeBaseAction.StopDownloadMaterial(id))
        }
    }
}
