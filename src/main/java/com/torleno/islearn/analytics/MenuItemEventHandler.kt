/*
 * Sends the analytics for opening a main-menu item. A type is first resolved to its menu item from
 * the provider's current view data. Every item then goes through logOpenMenuItem, and news, org
 * chart and birthdays also send a feature-specific event.
 */
package com.torleno.islearn.analytics

import com.torleno.islearn.domain.MainMenuItemsProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger
import com.torleno.islearn.feature_news_and_banners_impl.analytics.NewsEventsFactory
import com.torleno.islearn.feature_org_chart_impl.analytics.OrgChartEventsFactory
import com.torleno.islearn.presentation.mainMenu.state.MenuBadge
import com.torleno.islearn.presentation.mainMenu.state.MenuItem
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType

import javax.inject.Inject

class MenuItemEventHandler @Inject constructor(
    private val firebaseAnalyticsLogger: IAnalyticsLogger,
    private val gossipAnalyticsLogger: IAnalyticsEventsLogger,
    private val newsEventsFactory: NewsEventsFactory,
    private val orgChartEventsFactory: OrgChartEventsFactory,
    private val mainMenuItemsProvider: MainMenuItemsProvider,
) {
    suspend fun event(
        menuType: MenuItemType
    ) {
        // Both the main and the more lists are searched, and the first match is used. If the type
        // is in neither, the call returns without logging anything.
        val item = mainMenuItemsProvider.viewData.let {
            it.main + it.more
        }.find { it.type == menuType } ?: return

        event(item)
    }

    suspend fun event(item: MenuItem) {
        // This runs for every item before the type-specific events below.
        firebaseAnalyticsLogger.logOpenMenuItem(item.type)
        when (item.type) {
            MenuItemType.NEWS -> {
                gossipAnalyticsLogger.event(newsEventsFactory.createNewsModuleOpenedEvent())
            }
            MenuItemType.ORG_CHART -> {
                gossipAnalyticsLogger.event(orgChartEventsFactory.createOrgChartOpenEvent())
            }
            MenuItemType.BIRTHDAYS -> {
                // isMarket is true only when the birthdays item shows a visible counter badge. Any
                // other badge, or none, logs false.
                val isMarket = item.badge is MenuBadge.VisibleCounter
                firebaseAnalyticsLogger.log("UP_BirthdayWidgetIcon_Click") {
                    putBoolean("isMarket", isMarket)
                }
            }
            else -> {
                /*do nothing*/
            }
        }
    }
}
