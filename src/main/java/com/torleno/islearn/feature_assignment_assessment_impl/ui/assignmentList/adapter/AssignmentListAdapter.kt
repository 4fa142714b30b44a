/*
 * Adapter over AssignmentListItem built on the shared BaseAdapter. It picks a view holder from
 * each item's view type. Attempt holders get the image loader and click callback, and title
 * holders get the title click handler. List changes are matched and compared through Diff.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.assignmentList.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemAssignmentListAttemptBinding
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemAssignmentListAttemptPlaceholderBinding
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemTitleBinding
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemTitlePlaceholderBinding
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListItem
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.IAssignmentListItemCallback

/**
 * The attempts to grade under their sections' titles; placeholders while they load.
 */
class AssignmentListAdapter(
    private val imageLoader: IImageLoader,
    private val callback: IAssignmentListItemCallback,
    private val onTitleClick: (AssignmentListItem.Title.Item.Type) -> Unit,
) : BaseAdapter<AssignmentListItem, AssignmentListDiff>(Diff) {

    /**
     * Both placeholder types share one holder class but inflate different layouts; an unknown view
     * type throws WrongRecycleViewItemTypeException.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder<AssignmentListItem, AssignmentListDiff> =
        when (viewType) {
            AssignmentListItem.TYPE_ASSIGNMENT_ITEM ->
                AttemptItemViewHolder(imageLoader, ItemAssignmentListAttemptBinding.inflate(inflater, parent, false), callback)
            AssignmentListItem.TYPE_TITLE_ITEM -> TitleItemViewHolder(ItemTitleBinding.inflate(inflater, parent, false), onTitleClick)
            AssignmentListItem.TYPE_ASSIGNMENT_PLACEHOLDER -> PlaceholderViewHolder(ItemAssignmentListAttemptPlaceholderBinding.inflate(inflater, parent, false).root)
            AssignmentListItem.TYPE_TITLE_PLACEHOLDER -> PlaceholderViewHolder(ItemTitlePlaceholderBinding.inflate(inflater, parent, false).root)
            else -> throw WrongRecycleViewItemTypeException()
        }

    private class PlaceholderViewHolder(view: View) : ViewHolder<AssignmentListItem, AssignmentListDiff>(view) {
        /**
         * Placeholders carry no data, so binding does nothing.
         */
        override fun bind(item: AssignmentListItem) = Unit
    }

    /**
     * An attempt is itself by its id, a title by its section; a changed one is redrawn in the parts
     * that changed.
     */
    private object Diff : BaseDiffUnit<AssignmentListItem, AssignmentListDiff>() {
        override fun areItemsTheSame(oldItem: AssignmentListItem, newItem: AssignmentListItem): Boolean = when {
            oldItem is AssignmentListItem.Attempt.Item && newItem is AssignmentListItem.Attempt.Item -> oldItem.id == newItem.id
            // A title is identified by its section type, so a title whose text or collapsed flag
            // changed is still the same row.
            oldItem is AssignmentListItem.Title.Item && newItem is AssignmentListItem.Title.Item -> oldItem.titleType == newItem.titleType
            else -> oldItem === newItem
        }

        /**
         * The parts that changed between two matched items; an empty list means nothing to redraw.
         */
        override fun getDiff(oldItem: AssignmentListItem, newItem: AssignmentListItem): List<AssignmentListDiff> = when {
            // For example, if only attemptDate changed, the list is [ATTEMPT], since number and
            // date share one part.
            oldItem is AssignmentListItem.Attempt.Item && newItem is AssignmentListItem.Attempt.Item -> listOfNotNull(
                AssignmentListDiff.Attempt.NAME.takeIf { oldItem.name != newItem.name },
                AssignmentListDiff.Attempt.PARENT_COURSE.takeIf { oldItem.parentCourse != newItem.parentCourse },
                AssignmentListDiff.Attempt.ATTEMPT.takeIf { oldItem.attemptNumber != newItem.attemptNumber || oldItem.attemptDate != newItem.attemptDate },
                AssignmentListDiff.Attempt.USER.takeIf { oldItem.user != newItem.user },
            )
            // A text change is reported as TYPE and a collapse change as COLLAPSED_STATE.
            // Collapsing OTHER, for example, gives [COLLAPSED_STATE]. Any other pair matches only
            // when it is the same instance.
            oldItem is AssignmentListItem.Title.Item && newItem is AssignmentListItem.Title.Item -> listOfNotNull(
                AssignmentListDiff.Title.TYPE.takeIf { oldItem.text != newItem.text },
                AssignmentListDiff.Title.COLLAPSED_STATE.takeIf { oldItem.isCollapsed != newItem.isCollapsed },
            )
            else -> emptyList()
        }
    }
}
