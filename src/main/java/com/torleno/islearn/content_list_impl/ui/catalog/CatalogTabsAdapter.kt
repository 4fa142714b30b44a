/*
 * Maps catalog filter tabs to their pages and titles for a dynamic tab adapter. COURSES opens a
 * CatalogFragment and MEETINGS opens whatever fragment the event list provider creates.
 */
package com.torleno.islearn.content_list_impl.ui.catalog

import androidx.fragment.app.Fragment
import com.torleno.islearn.content_list_impl.presentation.CatalogFilter
import com.torleno.islearn.coreui.tabs.DynamicTabAdapter
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_content_list_impl.R
import com.torleno.islearn.feature_events_api.ICatalogEventListFragmentProvider

public class CatalogTabsAdapter(
    private val fragment: BaseFragment,
    private val catalogEventListFragmentProvider: ICatalogEventListFragmentProvider
): DynamicTabAdapter<TabItem<CatalogFilter>>(fragment) {
    /**
     * A position with no item, such as 2 in a two-item list, gives a null type and falls through
     * to a plain empty Fragment.
     */
    override fun createFragment(items: List<TabItem<CatalogFilter>>, position: Int): Fragment {
        when (items.getOrNull(position)?.type) {
            CatalogFilter.COURSES -> return CatalogFragment()
            CatalogFilter.MEETINGS -> return catalogEventListFragmentProvider.createFragment()
            null -> {}
        }
        return Fragment()
    }

    /**
     * This when has no else branch, so a new CatalogFilter case needs its own title here. MEETINGS
     * takes its title from trainings_tab.
     */
    override fun TabItem<CatalogFilter>.getName(): String {
        return when(type) {
            CatalogFilter.COURSES -> fragment.getString(R.string.courses_tab)
            CatalogFilter.MEETINGS -> fragment.getString(R.string.trainings_tab)
        }
    }
}
