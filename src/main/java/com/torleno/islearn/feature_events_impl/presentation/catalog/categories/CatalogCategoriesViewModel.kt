/*
 * Fills the categories screen state with the names of the provider's categories when the view
 * model is created, and sends back navigation to the events navigator. The provider is read only
 * once, in init, so later changes to its categories do not reach this state.
 */
package com.torleno.islearn.feature_events_impl.presentation.catalog.categories

import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator
import javax.inject.Inject

class CatalogCategoriesViewModel @Inject constructor(
    initialState: CatalogCategoriesState,
    private val catalogCategoriesProvider: ICatalogCategoriesProvider,
    private val navigator: IEventsNavigator,
) : SingleStateViewModel<CatalogCategoriesState, Nothing>(initialState) {

    init {
        modifyState {
            val categories = catalogCategoriesProvider.get().map { it.name }

            copy(categories = categories)
        }
    }

    fun back() {
        navigator.back()
    }
}
