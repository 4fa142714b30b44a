/*
 * Builds the folder screen's store from an executor, a reducer and a starting state, and gives the
 * item list a callback to call on taps. Each tap is passed to accept as a FolderAction, so it
 * takes the same executor and reducer path as every other folder action.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.IKbItemCallback
import javax.inject.Inject

/**
 * The folder screen's store; the list's taps become actions.
 */
internal class BaseFolderStore @Inject constructor(
    initialState: FolderState,
    executor: BaseFolderExecutor,
    reducer: BaseFolderReducer,
) : Store<FolderState, FolderAction, FolderEvent, FolderResult>(executor, reducer, initialState) {

    /**
     * Only the folder's id, name and mode go into OpenFolder; the description and design settings
     * that the list passes are dropped here.
     */
    val itemCallback: IKbItemCallback = object : IKbItemCallback {
        override fun onFolderClick(
            id: FolderId,
            folderName: String,
            folderDescription: String?,
            settings: WorkspaceDesignUISettings?,
            folderMode: FolderMode,
        ) = accept(FolderAction.OpenFolder(id, folderName, folderMode))

        override fun onMaterialClick(id: MaterialId) = accept(FolderAction.OpenMaterial(id))

        override fun onStopDownloadMaterial(id: MaterialId) = accept(FolderAction.StopDownloadMaterial(id))
    }
}
