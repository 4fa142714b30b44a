/*
 * Turns presentation state into Groupie groups for the learner picker: a header, then one
 * expandable group per department holding its learner rows. It also builds a separate list of
 * removable rows for the learners already chosen. Both maps share the injected image loader, which
 * every learner row receives.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.learner

import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.DepartmentId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Learner
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.LearnerSelectionState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.LearnerSelectionState.Item.DepartmentItemState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.LearnerSelectionState.Item.LearnerItemState
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common.HeaderItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.learner.items.DepartmentItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.learner.items.LearnerItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.learner.selectedItems.SelectedLearnerItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import javax.inject.Inject

internal class LearnerItemMapper @Inject constructor(
    private val imageLoader: IImageLoader
) {

    /**
     * Expects a flat list in which each department state is followed by its learners. An empty
     * list yields only the header.
     */
    fun map(
        itemStates: List<LearnerSelectionState.Item>,
        onDepartmentItemClicked: (DepartmentId) -> Unit,
        onLearnerClicked: (Learner, Boolean) -> Unit
    ): List<Group> {
        val resultList: MutableList<Group> = mutableListOf()

        // The group currently being filled. It is added to the result only when the next
        // department starts or after the loop, so learners join the latest department. Learner
        // states that come before the first department find no group and are dropped.
        var expandedGroup: ExpandableGroup? = null
        resultList.add(HeaderItem(R.string.supervisor_requests_learner_header))

        itemStates.forEachIndexed { index, item ->
            when (item) {
                is DepartmentItemState -> {
                    expandedGroup?.let { resultList.add(it) }
                    val departmentItem = DepartmentItem(state = item, onItemClick = onDepartmentItemClicked)
                    expandedGroup = ExpandableGroup(departmentItem)
                }

                is LearnerItemState -> {
                    // Only a learner followed by another learner gets a separator. Example: [D1,
                    // L1, L2, D2, L3] gives L1 a separator and gives none to L2 or L3.
                    val hasSeparator = index < itemStates.lastIndex && itemStates[index + 1] is LearnerItemState
                    val learnerItem = LearnerItem(
                        state = item,
                        imageLoader = imageLoader,
                        onItemClick = onLearnerClicked,
                        hasSeparator = hasSeparator
                    )
                    expandedGroup?.add(learnerItem)
                }
            }
        }
        expandedGroup?.let { resultList.add(it) }
        return resultList
    }

    fun map(
        selectedLearners: List<Learner>,
        onLearnerClicked: (Learner) -> Unit
    ): List<SelectedLearnerItem> {
        // The list index is passed as each row's position.
        return selectedLearners.mapIndexed { index, learner ->
            SelectedLearnerItem(
                learner = learner,
                imageLoader = imageLoader,
                onUnselectClicked = onLearnerClicked,
                position = index
            )
        }
    }
}
