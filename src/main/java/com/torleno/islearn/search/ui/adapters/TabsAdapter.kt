/*
 * Supplies the search screen's tab pages and titles to a dynamic tab adapter. Each TabItem's
 * SearchTab type chooses the page fragment, and its title is read through the owning
 * SearchFragment. The injected provider supplies both the knowledge base page and the resource for
 * its title.
 */
package com.torleno.islearn.search.ui.adapters

import androidx.fragment.app.Fragment
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.tabs.DynamicTabAdapter
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseSearchFragmentProvider
import com.torleno.islearn.search.presentation.SearchTab
import com.torleno.islearn.search.presentation.SearchTab.CATALOG
import com.torleno.islearn.search.presentation.SearchTab.COURSES
import com.torleno.islearn.search.presentation.SearchTab.KNOWLEDGE_BASE
import com.torleno.islearn.search.ui.CatalogSearchListFragment
import com.torleno.islearn.search.ui.CoursesSearchListFragment
import com.torleno.islearn.search.ui.SearchFragment

class TabsAdapter(
    private val fragment: SearchFragment,
    private val fragmentProvider: IKnowledgeBaseSearchFragmentProvider,
) : DynamicTabAdapter<TabItem<SearchTab>>(fragment) {

    /**
     * For a position outside the list, getOrNull returns null and the else branch returns an empty
     * Fragment instead of throwing.
     */
    override fun createFragment(items: List<TabItem<SearchTab>>, position: Int) =
        when (items.getOrNull(position)?.type) {
            CATALOG -> CatalogSearchListFragment()
            COURSES -> CoursesSearchListFragment()
            KNOWLEDGE_BASE -> fragmentProvider.provide()
            else -> Fragment()
        }

    /**
     * The when has no else branch, so it must cover every SearchTab value, and a new tab will not
     * compile until it has a title here.
     */
    override fun TabItem<SearchTab>.getName() =
        when (type) {
            CATALOG -> fragment.getString(R.string.title_catalog)
            COURSES -> fragment.getString(R.string.title_to_do)
            KNOWLEDGE_BASE -> fragment.getString(fragmentProvider.getTabTitle())
        }
}
