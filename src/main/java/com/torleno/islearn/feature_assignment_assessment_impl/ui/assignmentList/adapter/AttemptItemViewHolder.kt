/*
 * Draws one attempt row of the assignment list and sends its clicks to the callback. The full bind
 * fills every part of the row. The diff bind redraws only the part named by an
 * AssignmentListDiff.Attempt value. Both binds return early for any item that is not an
 * AssignmentListItem.Attempt.Item, so this holder must be paired with that row type.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.assignmentList.adapter

import androidx.core.view.isVisible

import com.google.android.material.shape.ShapeAppearanceModel
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemAssignmentListAttemptBinding
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListItem
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.IAssignmentListItemCallback

class AttemptItemViewHolder(
    imageLoader: IImageLoader,
    private val binding: ItemAssignmentListAttemptBinding,
    private val callback: IAssignmentListItemCallback,
) : BaseAdapter.ViewHolder<AssignmentListItem, AssignmentListDiff>(binding.root) {

    /**
     * This setup runs once per holder, not on every bind. The avatar view gets its image loader,
     * and the icon gets rounded corners from the UI kit's large radius.
     */
    init {

        binding.employeeAvatar.setImageLoader(imageLoader)

        binding.icon.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(dimen(R.dimen.Radius_Large))
            .build()
    }

    override fun bind(item: AssignmentListItem) {
        if (item !is AssignmentListItem.Attempt.Item) return

        setName(item)
        setCourse(item)
        setAttempt(item)
        setUser(item)
        setListeners(item)
    }

    /**
     * This is a partial redraw, so a Title diff or a Title item leaves the row unchanged. The
     * listeners are set again after every change so that their lambdas capture the ids of the
     * newest item, not the ids of the item first bound.
     */
    override fun bind(item: AssignmentListItem, diff: AssignmentListDiff) {
        if (item !is AssignmentListItem.Attempt.Item) return
        if (diff !is AssignmentListDiff.Attempt) return

        when (diff) {
            AssignmentListDiff.Attempt.NAME -> setName(item)
            AssignmentListDiff.Attempt.PARENT_COURSE -> setCourse(item)
            AssignmentListDiff.Attempt.ATTEMPT -> setAttempt(item)
            AssignmentListDiff.Attempt.USER -> setUser(item)
        }

        setListeners(item)
    }

    private fun setName(item: AssignmentListItem.Attempt.Item) {
        binding.name.text = item.name
    }

    private fun setCourse(item: AssignmentListItem.Attempt.Item) {
        // The course label is hidden when the item has no parent course, so rows without a course
        // take no space for it.
        binding.parentCourse.isVisible = item.parentCourse != null
        binding.parentCourse.text = item.parentCourse
    }

    private fun setAttempt(item: AssignmentListItem.Attempt.Item) {
        binding.attemptNumber.text = item.attemptNumber
        binding.attemptDate.text = item.attemptDate
    }

    private fun setUser(item: AssignmentListItem.Attempt.Item) {
        // The name is formatted once from the item's user and shared by the avatar update and the
        // name label.
        val employeeName = item.user.mapNameToString(context = binding.root.context)
        binding.employeeAvatar.update(item.user.avatarUrl, employeeName)
        binding.employeeName.text = employeeName
    }

    private fun setListeners(item: AssignmentListItem.Attempt.Item) {
        binding.root.onClick { callback.onAttemptClick(item.id) }
        binding.employeeName.onClick { callback.onEmployeeClick(item.user.id) }
    }
}
