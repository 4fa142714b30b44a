/*
 * Screen for the details of one material, forwarding id, canOpen, blockKey and fromArticle to
 * MaterialInfoFragment in that order.
 */
package com.torleno.islearn.feature_knowledge_base_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.ui.info.MaterialInfoFragment

data class KnowledgeBaseMaterialInfoScreen(
    val id: MaterialId,
    val canOpen: Boolean = true,
    val blockKey: String? = null,
    val fromArticle: Boolean = false,
) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { MaterialInfoFragment.newInstance(id, canOpen, blockKey, fromArticle) }
}
