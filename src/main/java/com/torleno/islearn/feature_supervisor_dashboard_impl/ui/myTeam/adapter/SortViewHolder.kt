/*
 * Renders the sort header row of the team list: a learner count label, an optional empty-state
 * message, the selected sort label and a group-chat button. A full bind refreshes every part. A
 * partial bind with a SortDiff redraws only the part that changed, but it always re-applies the
 * messaging button. Every click is forwarded to onAcceptIntent as a MyTeamAction.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter

import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.resources
import com.torleno.islearn.coreui.extensions.string
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.SortType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamAction
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardSortBinding

class SortViewHolder(
    private val binding: ItemDashboardSortBinding,
    private val onAcceptIntent: (MyTeamAction) -> Unit
) : MyTeamAdapter.MyTeamViewHolder(binding.root) {

    override fun bind(item: MyTeamItem) {
        // Items of any other kind are skipped silently, so the adapter must route only Sort items
        // to this holder.
        if (item !is MyTeamItem.Sort) return

        with(binding) {
            updateLearnerCount(item.learnersCount, item.type)
            updateSortType(item.sortType, item.isSortEnabled)
            setMessagingButton(item)
        }
    }

    override fun bind(item: MyTeamItem, diff: MyTeamItemDiff) {
        // Both the item and the diff must have the expected types, otherwise nothing is redrawn.
        if (item !is MyTeamItem.Sort || diff !is SortDiff) return

        with(binding) {
            when (diff) {
                SortDiff.LEARNER_COUNT -> {
                    updateLearnerCount(item.learnersCount, item.type)
                }
                SortDiff.SORT_TYPE -> {
                    updateSortType(item.sortType, item.isSortEnabled)
                }
            }.exhaustive

            // Runs for either diff value, because button visibility depends on learnersCount and
            // the click payload uses the current learnerIds.
            setMessagingButton(item)
        }
    }

    private fun ItemDashboardSortBinding.setMessagingButton(item: MyTeamItem.Sort) {
        // Both conditions must hold. For example, chat enabled with 0 learners keeps the button
        // hidden.
        messagingButton.isVisible = item.isGroupChatEnabled && item.learnersCount > 0

        // The handler is attached whenever chat is enabled, even while the button is hidden at a
        // zero count. It captures this item's learnerIds.
        if (item.isGroupChatEnabled) {
            messagingButton.onClick {
                onAcceptIntent(MyTeamAction.OpenChatCreationWithFilteredEmployees(item.learnerIds))
            }
        } else {
            // Called with null instead of a handler, so a view reused from a chat-enabled item
            // gets no chat handler from this branch.
            messagingButton.onClick(null)
        }
    }

    private fun ItemDashboardSortBinding.updateLearnerCount(
        learnersCount: Int,
        type: MyTeamItem.Sort.Type
    ) {
        // The plural resource takes learnersCount both as the quantity selector and as the format
        // argument. Since resources is nullable, the text can end up null.
        this.learnersCount.text = when (type) {
            MyTeamItem.Sort.Type.MyTeam -> {
                resources?.getQuantityString(
                    R.plurals.learners_count,
                    learnersCount,
                    learnersCount
                )
            }
            MyTeamItem.Sort.Type.Search -> {
                resources?.getQuantityString(
                    R.plurals.search_count,
                    learnersCount,
                    learnersCount
                )
            }
        }

        // The empty-state message appears only for MyTeam with zero learners. A Search with zero
        // results shows only its count text.
        val withEmptyText = learnersCount == 0 && type is MyTeamItem.Sort.Type.MyTeam

        emptyText.isVisible = withEmptyText
        // The text is cleared when hidden, so a recycled view does not keep an old message.
        emptyText.text =
            if (withEmptyText) string(R.string.my_team_empty_text) else ""
    }

    private fun ItemDashboardSortBinding.updateSortType(sortType: SortType, isSortEnabled: Boolean) {
        val sortByText =
            when (sortType) {
                SortType.INCREASE_LEARNING -> R.string.selected_sort_type_increase_learning
                SortType.DECREASE_LEARNING -> R.string.selected_sort_type_decrease_learning
                SortType.NEED_ATTENTION -> R.string.sort_type_need_attention
                SortType.INCREASE_LEARNERS_COUNT -> R.string.selected_sort_type_increase_learners_count
                SortType.DECREASE_LEARNERS_COUNT -> R.string.selected_sort_type_decrease_learners_count
            }

        // Hiding the label does not disable sorting. The text is still set, and the layout below
        // stays clickable.
        this.sortType.isVisible = isSortEnabled
        this.sortType.setText(sortByText)
        // The listener is reassigned on every sort-type bind. It sends OpenSort whatever the value
        // of isSortEnabled.
        sortTypeLayout.setOnClickListener { onAcceptIntent(MyTeamAction.OpenSort) }
    }
}
