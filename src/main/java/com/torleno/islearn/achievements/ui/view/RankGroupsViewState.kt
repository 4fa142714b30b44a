/*
 * Two display states for rank groups: a single default group, or a list of several groups.
 */
package com.torleno.islearn.achievements.ui.view

import com.torleno.islearn.achievements.ui.items.RankGroupItem

sealed class RankGroupsViewState {

    class OnlyDefault(val group: RankGroupItem) : RankGroupsViewState()
    class SeveralGroups(val groups: List<RankGroupItem>) : RankGroupsViewState()
}
