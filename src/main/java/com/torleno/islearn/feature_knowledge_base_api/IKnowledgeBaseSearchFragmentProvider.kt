package com.torleno.islearn.feature_knowledge_base_api

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Gives the search screen its knowledge base tab: the page and the tab's title.
 */
interface IKnowledgeBaseSearchFragmentProvider {
    fun provide(): Fragment

    @StringRes
    fun getTabTitle(): Int
}
