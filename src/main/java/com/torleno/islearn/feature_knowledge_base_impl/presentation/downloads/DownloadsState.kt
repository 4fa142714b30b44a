package com.torleno.islearn.feature_knowledge_base_impl.presentation.downloads

import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.Screen

/**
 * The knowledge base's downloads: the downloaded materials' rows, or the empty screen.
 */
data class DownloadsState(
    val items: List<KbItem>,
    val screen: Screen,
) {
    companion object {
        fun default() = DownloadsState(items = emptyList(), screen = Screen.CONTENT)
    }
}
