/*
 * Screen whose only argument, hasBackButton, is handed to KnowledgeBaseFragment.newInstance each
 * time the factory runs.
 */
package com.torleno.islearn.feature_knowledge_base_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_knowledge_base_impl.ui.KnowledgeBaseFragment

data class KnowledgeBaseScreen(
    val hasBackButton: Boolean,
) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { KnowledgeBaseFragment.newInstance(hasBackButton) }
}
