/*
 * Describes where the main menu should switch; its one case opens Catalog with a filter.
 */
package com.torleno.islearn.presentation.mainMenu

import com.torleno.islearn.content_list_impl.presentation.CatalogFilter

sealed interface MainMenuSwitcherData {
    data class Catalog(val filter: CatalogFilter) : MainMenuSwitcherData
}
