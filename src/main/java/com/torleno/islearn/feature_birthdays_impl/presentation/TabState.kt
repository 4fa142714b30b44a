package com.torleno.islearn.feature_birthdays_impl.presentation

import com.torleno.islearn.coreui.tabs.TabItem

/**
 * The screen's two tabs, upcoming birthdays first; the counters are the unseen birthdays of each.
 */
data class TabState(
    val selectedTab: Tab,
    val unviewedCounts: Map<Tab, Int>,
) {

    enum class Tab {
        FUTURE, PAST
    }

    val tabs: List<TabItem<Tab>>
        get() = Tab.values().map { tab ->
            TabItem(type = tab, count = unviewedCounts[tab]?.takeIf { it > 0 }, isSelected = tab == selectedTab)
        }

    companion object {
        fun default() = TabState(Tab.FUTURE, emptyMap())
    }
}
