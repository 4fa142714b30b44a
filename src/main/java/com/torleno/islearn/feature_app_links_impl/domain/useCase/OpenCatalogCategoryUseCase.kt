/*
 * Syncs the catalog for the link's category UID and opens the resulting root category. It uses the
 * main-menu navigator when a back stack is requested and the app-links navigator otherwise, and
 * calls onError when no root id comes back or opening fails.
 */
package com.torleno.islearn.feature_app_links_impl.domain.useCase

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.corefeature.ISyncCatalogUseCase
import com.torleno.islearn.feature_app_links_impl.domain.Link
import com.torleno.islearn.feature_app_links_impl.navigation.IAppLinksNavigator
import javax.inject.Inject

internal class OpenCatalogCategoryUseCase @Inject constructor(
    private val syncCatalog: ISyncCatalogUseCase,
    private val mainMenuItemsNavigator: IMainMenuItemsNavigator,
    private val navigator: IAppLinksNavigator
) {
    suspend operator fun invoke(
        link: Link.CatalogCategory,
        withBackUp: Boolean,
        onError: () -> Unit
    ) {
        val rootCategoryId = syncCatalog(link.categoryUid)
        when {
            // With a back stack, openCatalog is called even when the id is null, and onError fires
            // if it returns false or the id is null.
            withBackUp ->
                if (!mainMenuItemsNavigator.openCatalog(rootCategoryId, true) || rootCategoryId == null) {
                    onError()
                }
            rootCategoryId != null -> navigator.openCatalog(rootCategoryId)
            else -> onError()
        }
    }
}
