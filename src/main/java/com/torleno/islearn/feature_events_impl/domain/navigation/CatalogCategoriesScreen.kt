/*
 * Describes a fragment navigation target whose factory builds a new catalog categories bottom
 * sheet on each call.
 */
package com.torleno.islearn.feature_events_impl.domain.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_events_impl.ui.catalog.CatalogCategoriesBottomSheetFragment

object CatalogCategoriesScreen : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment = { CatalogCategoriesBottomSheetFragment.newInstance() }
}
