/*
 * Keeps the catalog filter last passed to open in a state flow that starts as null, so collectors
 * get the latest filter; one instance is shared within the feature scope.
 */
package com.torleno.islearn.content_list_impl.navigation

import com.torleno.islearn.content_list_impl.presentation.CatalogFilter
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@FeatureScope
class CatalogTabsNavigator @Inject constructor() {

    private val mCatalogStateFlow = MutableStateFlow<CatalogFilter?>(null)
    val catalogStateFlow: StateFlow<CatalogFilter?>
        get() = mCatalogStateFlow

    /**
     * A StateFlow skips a value equal to its current one, so opening the same filter twice
     * notifies collectors only once.
     */
    suspend fun open(catalogFilter: CatalogFilter) {
        mCatalogStateFlow.emit(catalogFilter)
    }
}
