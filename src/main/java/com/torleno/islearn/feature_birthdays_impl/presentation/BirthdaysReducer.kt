/*
 * Turns each BirthdaysResult into a new BirthdaysState and never changes a state in place. Fresh
 * birthday lists are mapped into per-tab items with counts of unseen birthdays. Screen type and
 * tab choice are copied from the result as they come.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import javax.inject.Inject

class BirthdaysReducer @Inject constructor(
    private val itemsMapper: ItemsMapper,
) : IReducer<BirthdaysResult, BirthdaysState> {

    override fun BirthdaysState.reduce(result: BirthdaysResult): BirthdaysState = when (result) {
        is BirthdaysResult.UpdateBirthdays -> {
            val items = itemsMapper.map(result.birthdays)
            // Only unviewed BirthdayUser items are counted, so other item kinds add nothing: a tab
            // holding two unseen users, one seen user and a header gets 2. A tab the mapper leaves
            // out of the map gets no count at all.
            val counts = items.mapValues { (_, list) -> list.count { it is Item.BirthdayUser && !it.viewed } }
            copy(
                // An empty store says nothing yet: the refresh's outcome sets the screen then.
                screenType = if (result.birthdays.isEmpty()) screenType else BirthdaysState.ScreenType.CONTENT,
                tabState = tabState.copy(unviewedCounts = counts),
                futureListState = items[TabState.Tab.FUTURE].orEmpty().asListState(),
                pastListState = items[TabState.Tab.PAST].orEmpty().asListState(),
            )
        }
        is BirthdaysResult.SetScreenType -> copy(screenType = result.screenType)
        is BirthdaysResult.SelectTab -> copy(tabState = tabState.copy(selectedTab = result.tab))
    }

    /**
     * An empty list becomes EMPTY and any other list becomes CONTENT, keeping the same items.
     */
    private fun List<Item>.asListState() =
        ListState(if (isEmpty()) ListState.Type.EMPTY else ListState.Type.CONTENT, this)
}
