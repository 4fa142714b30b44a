/*
 * Defines the closed set of results that serve as the result type of KnowledgeBaseStore, each
 * describing one change to the knowledge base screen state; being sealed, a when over it can be
 * checked for exhaustiveness.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountKnowledgeBaseSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.StartContent
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.CollapsibilityState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.Screen

sealed interface KnowledgeBaseResult {
    object SetPlaceholders : KnowledgeBaseResult

    data class SetScreen(val screen: Screen) : KnowledgeBaseResult
    data class SetAccountKnowledgeBaseSettings(val settings: AccountKnowledgeBaseSettings) : KnowledgeBaseResult
    /**
     * Carries new start content; both collapsibility states default to null when omitted, while
     * icons has no default and must always be passed, even if only as null.
     */
    data class UpdateContent(
        val content: StartContent,
        val recentMaterialsState: CollapsibilityState? = null,
        val bookmarksState: CollapsibilityState? = null,
        val icons: List<IconData>?,
    ) : KnowledgeBaseResult
    data class SetRefreshing(val isRefreshing: Boolean) : KnowledgeBaseResult
    /**
     * The state defaults to null, so a toggle can be sent without naming a target state.
     */
    data class ToggleBookmarks(val state: CollapsibilityState? = null) : KnowledgeBaseResult
    data class ToggleRecentMaterials(val state: CollapsibilityState? = null) : KnowledgeBaseResult
}
