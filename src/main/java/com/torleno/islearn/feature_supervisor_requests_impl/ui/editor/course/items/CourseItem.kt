/*
 * A selectable course row inside a category group, showing the title, checkbox, type icon,
 * separator and an access-on-request badge. When the differ finds a changed CourseItem,
 * getChangePayload lists which of those parts differ. The payload bind then redraws just those
 * parts instead of the whole row.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course.items

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.torleno.islearn.corecontentui.ContentItemTypeMapper
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemCourseSelectionBinding
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.Course
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.CourseSelectionState
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.torleno.islearn.core_ui_kit.R as IslearnCoreUi

class CourseItem(
    private val state: CourseSelectionState.Item.CourseItemState,
    private val onItemClick: (Course, Boolean) -> Unit,
    private val hasSeparator: Boolean
) : BindableItem<ItemCourseSelectionBinding>() {

    override fun getLayout(): Int = R.layout.item_course_selection

    override fun initializeViewBinding(view: View): ItemCourseSelectionBinding {
        return ItemCourseSelectionBinding.bind(view)
    }

    override fun bind(viewBinding: ItemCourseSelectionBinding, position: Int) {
        renderTitle(viewBinding)
        renderCheckbox(viewBinding)
        renderCourseIcon(viewBinding)
        setOnClickListener(viewBinding)
        renderSeparator(viewBinding)
        renderAccess(viewBinding)
    }

    override fun bind(viewBinding: ItemCourseSelectionBinding, position: Int, payloads: MutableList<Any>) {
        // An empty payload list falls back to the full bind.
        if (payloads.isEmpty()) {
            super.bind(viewBinding, position, payloads)
        } else {
            // The click listener is always reset because it captures this item's state. The old
            // listener would still report the previous course and selection.
            setOnClickListener(viewBinding)
            // Every payload is read. Each is expected to be the List<Diff> built by
            // getChangePayload. Anything else is ignored.
            val payload = payloads.flatMap { (it as? List<*>).orEmpty() }
            // For example, when only isSelected changed the payload is [CHECKBOX], so only the
            // checkbox image is swapped.
            payload.forEach { diff ->
                if (diff !is Diff) return@forEach
                when (diff) {
                    Diff.TITLE -> renderTitle(viewBinding)
                    Diff.CHECKBOX -> renderCheckbox(viewBinding)
                    Diff.COURSE_ICON -> renderCourseIcon(viewBinding)
                    Diff.SEPARATOR -> renderSeparator(viewBinding)
                    Diff.ACCESS -> renderAccess(viewBinding)
                }
            }
        }
    }

    /**
     * Any two course rows match as the same item, so a different course at a position is handled
     * as a content change rather than a remove and an insert.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is CourseItem || super.isSameAs(other)

    /**
     * The separator flag is part of the content, so a row is redrawn when it gains or loses a
     * following course.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when (other) {
            !is CourseItem -> super.hasSameContentAs(other)
            else -> state == other.state && hasSeparator == other.hasSeparator
        }
    }

    /**
     * Compares this old item with the new one field by field. If none of the listed fields
     * changed, it defers to super's payload.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return when (newItem) {
            !is CourseItem -> super.getChangePayload(newItem)
            else -> {
                val diffs = mutableListOf<Diff>()

                if (state.course.title != newItem.state.course.title) diffs.add(Diff.TITLE)
                if (state.isSelected != newItem.state.isSelected) diffs.add(Diff.CHECKBOX)
                if (state.course.type != newItem.state.course.type) diffs.add(Diff.COURSE_ICON)
                if (hasSeparator != newItem.hasSeparator) diffs.add(Diff.SEPARATOR)
                if (state.course.needConfirmation != newItem.state.course.needConfirmation) diffs.add(Diff.ACCESS)

                if (diffs.isEmpty()) super.getChangePayload(newItem) else diffs
            }
        }
    }

    /**
     * The long-click toast is set here, so a title change also updates what a long press shows.
     */
    private fun renderTitle(viewBinding: ItemCourseSelectionBinding) {
        viewBinding.title.text = state.course.title
        viewBinding.clickableArea.setOnLongClickListener {
            viewBinding.title.context.toast(state.course.title)
            true
        }
    }

    private fun renderCheckbox(viewBinding: ItemCourseSelectionBinding) {
        val drawable = when (state.isSelected) {
            true -> IslearnCoreUi.drawable.ic_checkbox_selected
            false -> IslearnCoreUi.drawable.ic_checkbox_unselected
        }
        viewBinding.checkBox.setImageResource(drawable)
    }

    private fun setOnClickListener(viewBinding: ItemCourseSelectionBinding) {
        viewBinding.clickableArea.setOnClickListener { onItemClick(state.course, state.isSelected) }
    }

    private fun renderCourseIcon(viewBinding: ItemCourseSelectionBinding) {
        val iconResId = ContentItemTypeMapper.map(state.course.type).drawableResId
        viewBinding.contentIconImage.setImageResource(iconResId)
    }

    private fun renderSeparator(viewBinding: ItemCourseSelectionBinding) {
        // INVISIBLE keeps the separator's space, so the row's layout does not shift when it is
        // hidden.
        viewBinding.separator.visibility = if (hasSeparator) VISIBLE else INVISIBLE
    }

    private fun renderAccess(viewBinding: ItemCourseSelectionBinding) {
        // The badge is taken out of the layout entirely when the course needs no confirmation.
        viewBinding.accessOnRequest.root.visibility = if (state.course.needConfirmation) VISIBLE else GONE
    }

    /**
     * Payload entries built by getChangePayload, one for each part that can be redrawn on its own.
     */
    private enum class Diff {
        TITLE, CHECKBOX, COURSE_ICON, SEPARATOR, ACCESS
    }
}
