/*
 * Turns a search opening point into a navigation destination whose fragment factory builds the
 * search fragment for that point.
 */
package com.torleno.islearn.search.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.search.ui.SearchFragment

data class SearchScreen(
    val openingPoint: OpeningPoint
) : IAppFragmentScreen {

    enum class OpeningPoint {
        MY_COURSES, CATALOG, KNOWLEDGE_BASE
    }

    /**
     * A getter, so each read yields a fresh lambda, and each call of it runs
     * SearchFragment.newInstance again with the stored opening point.
     */
    override val fragmentFactory: () -> Fragment
        get() = { SearchFragment.newInstance(openingPoint) }
}
