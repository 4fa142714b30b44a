package com.torleno.islearn.feature_knowledge_base_impl.presentation.common

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseFolderScreen
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Opens folders for a screen, one at a time and only while the screen is active: a second tap
 * before the first folder opened, or a tap that comes in while another screen is on top, opens
 * nothing more.
 */
class FolderOpenHelper @Inject constructor(
    private val navigator: IKnowledgeBaseNavigator,
) {
    private class Request(
        val id: FolderId,
        val name: String,
        val description: String?,
        val settings: WorkspaceDesignUISettings?,
        val mode: FolderMode,
    )

    private val mRequests = Channel<Request>(Channel.CONFLATED)
    private var mCanOpen = true

    fun startIn(scope: CoroutineScope) {
        scope.launch {
            mRequests.receiveAsFlow().collect { request ->
                if (!mCanOpen) return@collect
                // Cleared until the screen is active again, when the folder's screen has gone.
                mCanOpen = false
                navigator.openScreen(
                    KnowledgeBaseFolderScreen(request.id, request.name, request.description, request.settings, request.mode)
                )
            }
        }
    }

    fun setCanOpen(canOpen: Boolean) {
        mCanOpen = canOpen
    }

    fun open(
        id: FolderId,
        name: String,
        mode: FolderMode,
        description: String? = null,
        settings: WorkspaceDesignUISettings? = null,
    ) {
        mRequests.trySend(Request(id, name, description, settings, mode))
    }
}
