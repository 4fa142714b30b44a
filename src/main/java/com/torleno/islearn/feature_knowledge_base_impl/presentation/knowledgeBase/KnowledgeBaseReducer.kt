/*
 * Turns each KnowledgeBaseResult into a copy of KnowledgeBaseState. Screen, refreshing flag and
 * account settings are copied straight from the result. Item lists come from the shared preparer
 * for placeholders, content updates and section toggles.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer

import javax.inject.Inject

class KnowledgeBaseReducer @Inject constructor(
    private val knowledgeBaseMainPageItemsPreparer: KnowledgeBaseMainPageItemsPreparer,
) : IReducer<KnowledgeBaseResult, KnowledgeBaseState> {

    override fun KnowledgeBaseState.reduce(
        result: KnowledgeBaseResult
    ): KnowledgeBaseState {
        // The preparer branches mutate its stored state, so reducing the same result twice can
        // give different items; for example, a toggle with a null state flips twice.
        return when (result) {
            is KnowledgeBaseResult.SetPlaceholders -> copy(
                items = knowledgeBaseMainPageItemsPreparer.getPlaceholders()
            )

            is KnowledgeBaseResult.SetScreen -> copy(screen = result.screen)
            is KnowledgeBaseResult.UpdateContent -> copy(
                items = knowledgeBaseMainPageItemsPreparer.updateAndMap(
                    result.content,
                    accountKnowledgeBaseSettings,
                    result.recentMaterialsState,
                    result.bookmarksState,
                    result.icons
                ),
            )

            is KnowledgeBaseResult.SetRefreshing -> copy(
                isRefreshing = result.isRefreshing,
            )

            is KnowledgeBaseResult.SetAccountKnowledgeBaseSettings -> copy(
                accountKnowledgeBaseSettings = result.settings
            )

            is KnowledgeBaseResult.ToggleRecentMaterials -> copy(
                items = knowledgeBaseMainPageItemsPreparer.toggleRecentMaterialsState(result.state),
            )

            is KnowledgeBaseResult.ToggleBookmarks -> copy(
                items = knowledgeBaseMainPageItemsPreparer.toggleBookmarksState(result.state),
            )
        }
    }

}
