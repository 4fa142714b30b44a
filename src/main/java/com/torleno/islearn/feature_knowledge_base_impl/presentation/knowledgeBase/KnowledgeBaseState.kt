/*
 * Holds the immutable state of the knowledge base screen: which screen is shown, the list items,
 * the refresh flag and the account settings, plus a factory for the starting value.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase

import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountKnowledgeBaseSettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.Screen

data class KnowledgeBaseState(
    val screen: Screen,
    val items: List<KbItem>,
    val isRefreshing: Boolean,
    val accountKnowledgeBaseSettings: AccountKnowledgeBaseSettings
) {
    companion object {
        /**
         * Starts on the content screen with no items and no refresh running, taking settings from
         * the shared default declared on the settings storage interface.
         */
        fun default() = KnowledgeBaseState(
            screen = Screen.CONTENT,
            items = emptyList(),
            isRefreshing = false,
            accountKnowledgeBaseSettings = IAccountKnowledgeBaseSettingsStorage.DEFAULT_SETTINGS
        )
    }
}
