/*
 * Publishes which catalog tab should be opened through a state flow that starts at null.
 */
package com.torleno.islearn.contentlist.navigation

import com.torleno.islearn.contentlist.presentation.CatalogFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CatalogTabsNavigator {
    private val mCatalogStateFlow = MutableStateFlow<CatalogFilter?>(null)
    val catalogStateFlow: StateFlow<CatalogFilter?> = mCatalogStateFlow

    /**
     * A StateFlow drops a value equal to its current one, so emitting the same filter twice gives
     * collectors no repeat.
     */
    suspend fun open(catalogFilter: CatalogFilter?) {
        mCatalogStateFlow.emit(catalogFilter)
    }
}
