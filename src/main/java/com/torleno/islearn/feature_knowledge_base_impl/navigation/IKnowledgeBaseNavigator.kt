/*
 * Navigation actions the knowledge base feature needs on top of IBaseNavigator: opening comments
 * and opening search.
 */
package com.torleno.islearn.feature_knowledge_base_impl.navigation

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.feature_comments_api.ICommentsSource

interface IKnowledgeBaseNavigator : IBaseNavigator {

    fun openComments(source: ICommentsSource)
    fun openSearchFromKnowledgeBase()
}
