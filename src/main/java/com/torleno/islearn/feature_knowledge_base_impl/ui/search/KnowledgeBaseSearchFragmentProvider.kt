/*
 * Supplies the knowledge-base search tab: a new fragment on each provide call, and the tab's title
 * string resource.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.search

import androidx.fragment.app.Fragment
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseSearchFragmentProvider
import com.torleno.islearn.feature_knowledge_base_impl.R

class KnowledgeBaseSearchFragmentProvider : IKnowledgeBaseSearchFragmentProvider {
    override fun provide(): Fragment = KnowledgeBaseSearchFragment()

    override fun getTabTitle(): Int = R.string.title_resources_base
}
