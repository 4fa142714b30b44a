package com.torleno.islearn.content_list_impl.ui.catalog

import androidx.fragment.app.Fragment
import com.torleno.islearn.content_list_impl.presentation.CatalogFilter
import com.torleno.islearn.coreui.tabs.DynamicTabAdapter
import com.torleno.islearn.coreui.tabs.ITabItem
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_content_list_impl.R
import com.torleno.islearn.feature_events_api.ICatalogEventListFragmentProvider

public class CatalogTabsAdapter(
    private val fragment: BaseFragment,
    private val catalogEventListFragmentProvider: ICatalogEventListFragmentProvider
): DynamicTabAdapter(fragment) {
    /**
     * The type argument is erased at runtime, so only the TabItem part of this cast is checked.
     */
    override fun getName(item: ITabItem): String = getName(item as TabItem<CatalogFilter>)

    override fun createFragment(items: List<TabItem<*>>, position: Int): Fragment {
        // A position outside items or a null type yields an empty Fragment instead of throwing.
        when (items.getOrNull(position)?.type as CatalogFilter?) {
            CatalogFilter.COURSES -> return CatalogFragment()
            CatalogFilter.MEETINGS -> return catalogEventListFragmentProvider.createFragment()
            null -> {}
        }
        return Fragment()
    }

    /**
     * This when is exhaustive, so a new CatalogFilter value will not compile until it gets a name
     * here.
     */
    fun getName(tabItem: TabItem<CatalogFilter>): String {
        return when(tabItem.type) {
            CatalogFilter.COURSES -> fragment.getString(R.string.courses_tab)
            CatalogFilter.MEETINGS -> fragment.getString(R.string.trainings_tab)
        }
    }
}
