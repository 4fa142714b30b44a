/*
 * ViewModel for the downloads screen: it keeps DownloadsState in step with the downloaded content
 * and the account's knowledge base settings, and it forwards user actions to navigation or to the
 * downloader. On creation it combines the two flows. After both have emitted once, a new value
 * from either one remaps the whole list using the latest value of the other. Before that, the
 * state is not updated. Clicking a material opens its info screen, and stopping a download cancels
 * it by material id.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.downloads

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentDownloader
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseObserveRepository
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseMaterialInfoScreen
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.DownloadsItemsMapper
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.IKbItemCallback
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.Screen
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

internal class KbDownloadsViewModel @Inject constructor(
    initialState: DownloadsState,
    repository: IKnowledgeBaseObserveRepository,
    private val navigator: IKnowledgeBaseNavigator,
    private val itemsMapper: DownloadsItemsMapper,
    private val documentDownloader: KnowledgeBaseDocumentDownloader,
    private val accountKnowledgeBaseSettingsStorage: IAccountKnowledgeBaseSettingsStorage,
) : SingleStateViewModel<DownloadsState, Nothing>(initialState) {

    /**
     * Handed to the item views; only these two callbacks are overridden, so any other callbacks
     * fall back to what IKbItemCallback itself defines.
     */
    val itemCallback: IKbItemCallback = object : IKbItemCallback {

        override fun onMaterialClick(id: String) {
            navigator.openScreen(KnowledgeBaseMaterialInfoScreen(id))
        }

        override fun onStopDownloadMaterial(id: String) {
            documentDownloader.cancelDownload(id)
        }
    }

    /**
     * launchIn(this) ties collection to the launched coroutine inside viewModelScope, so it stops
     * when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            repository.observeDownloadedContent()
                .combine(accountKnowledgeBaseSettingsStorage.settings) { content, settings ->
                    modifyState {
                        val items = itemsMapper.map(content, settings)
                        // The screen choice looks at the raw content, not the mapped items, so no
                        // downloads always means EMPTY.
                        val screen = if (content.isEmpty()) {
                            Screen.EMPTY
                        } else {
                            Screen.CONTENT
                        }
                        copy(
                            items = items,
                            screen = screen
                        )
                    }
                }
                .launchIn(this)
        }
    }

    fun back() {
        navigator.back()
    }
}
