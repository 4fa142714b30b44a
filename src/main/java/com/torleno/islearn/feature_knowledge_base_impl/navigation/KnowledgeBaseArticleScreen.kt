/*
 * Screen for one article, identified by articleId, with an optional blockKey handed along to
 * ArticleFragment.
 */
package com.torleno.islearn.feature_knowledge_base_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_knowledge_base_impl.ui.article.ArticleFragment

data class KnowledgeBaseArticleScreen(
    val articleId: String,
    val blockKey: String? = null,
) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { ArticleFragment.newInstance(articleId, blockKey) }
}
