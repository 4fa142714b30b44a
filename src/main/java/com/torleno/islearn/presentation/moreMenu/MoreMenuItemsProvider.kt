/*
 * Builds the more menu's rows from three flows: the signed-in user, the menu view data and the set
 * of items moved off the bottom menu. items rebuilds the whole list whenever any of the three
 * emits and drops a list equal to the one before. hasFeatures tells whether the bottom bar holds
 * anything but more.
 */
package com.torleno.islearn.presentation.moreMenu

import com.torleno.islearn.domain.MainMenuItemsProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import com.torleno.islearn.presentation.mainMenu.state.MenuTooltip
import com.torleno.islearn.presentation.mainMenu.state.TooltipType
import com.torleno.islearn.ui.ViewDataFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The more menu's rows: the user's profile first, then the features the bottom menu has no room for,
 * with the settings; an item moved there from the bottom menu carries its tooltip.
 */
class MoreMenuItemsProvider(
    private val mainMenuItemsProvider: MainMenuItemsProvider,
    private val viewDataFactory: ViewDataFactory,
    private val userProvider: IUserProvider,
) {
    /**
     * The user flow is seeded with the current user, since combine waits for a first value from
     * every source; without the seed nothing would emit until the user changed. A blank job title
     * or avatar URL becomes null.
     */
    val items: Flow<List<MoreMenuItem>> = combine(
        userProvider.userFlow.onStart { emit(userProvider.user) },
        mainMenuItemsProvider.viewDataFlow,
        mainMenuItemsProvider.removedFromMainMenu,
    ) { user, viewData, removed ->
        val profile = MoreMenuItem.Profile(
            name = user.name,
            jobTitle = user.get(UserFieldType.JobTitle)?.value?.takeIf { it.isNotBlank() },
            avatarUrl = user.avatarUrl.takeIf { it.isNotBlank() },
        )
        // The profile row always comes first, then one row per entry of viewData.more in its
        // order; an empty more list yields the profile alone.
        listOf(profile) + viewData.more.map { item ->
            val viewData = viewDataFactory.create(item.type)
            // Only a type found in removed gets MOVED_TO_MORE; a type that was never on the bottom
            // bar passes null to MenuTooltip.from.
            MoreMenuItem.Menu(
                iconRes = viewData.iconRes,
                titleRes = viewData.titleRes,
                menuType = item.type,
                badge = item.badge,
                tooltip = MenuTooltip.from(TooltipType.MOVED_TO_MORE.takeIf { item.type in removed }),
            )
        }
    }.distinctUntilChanged()

    /**
     * Whether the bottom menu shows any feature beside "more".
     */
    val hasFeatures: Flow<Boolean> = mainMenuItemsProvider.viewDataFlow
        .map { viewData -> viewData.mainTypes.any { it != MenuItemType.MORE } }
        .distinctUntilChanged()
}
