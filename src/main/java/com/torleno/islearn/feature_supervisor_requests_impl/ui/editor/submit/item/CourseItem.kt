/*
 * Renders one selected-course row of the submit step: title, content-type icon, separator line and
 * an access-on-request marker. A full bind draws all four parts. On an update, getChangePayload
 * compares the old item with the new one and returns the Diff values that changed, and the payload
 * bind then redraws only those parts. The fields compared in hasSameContentAs and getChangePayload
 * must stay in step with the render methods, or a changed value may never reach the view.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.item

import android.view.View
import com.torleno.islearn.corecontentui.ContentItemTypeMapper
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemSubmitSelectedCourseBinding
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.Course
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

internal class CourseItem(
    private val course: Course,
    private val hasSeparator: Boolean,
    private val showWarning: Boolean,
) : BindableItem<ItemSubmitSelectedCourseBinding>() {

    override fun getLayout(): Int = R.layout.item_submit_selected_course

    override fun initializeViewBinding(view: View): ItemSubmitSelectedCourseBinding =
        ItemSubmitSelectedCourseBinding.bind(view)

    override fun bind(viewBinding: ItemSubmitSelectedCourseBinding, position: Int) {
        renderTitle(viewBinding)
        renderCourseIcon(viewBinding)
        renderSeparator(viewBinding)
        renderAccess(viewBinding)
    }

    /**
     * Every payload is read and is expected to be a Diff list from getChangePayload; an
     * empty payload list means a full bind.
     */
    override fun bind(viewBinding: ItemSubmitSelectedCourseBinding, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.bind(viewBinding, position, payloads)
        } else {
            // Several payloads can arrive batched, so their lists are flattened; non-list payloads
            // and non-Diff elements are skipped, and a repeated Diff simply redraws twice.
            payloads.flatMap { (it as? List<*>).orEmpty() }.forEach { diff ->
                if (diff is Diff) {
                    when (diff) {
                        Diff.TITLE -> renderTitle(viewBinding)
                        Diff.COURSE_ICON -> renderCourseIcon(viewBinding)
                        Diff.SEPARATOR -> renderSeparator(viewBinding)
                        Diff.ACCESS -> renderAccess(viewBinding)
                    }
                }
            }
        }
    }

    /**
     * Any two CourseItems count as the same item whatever their course, so a different course at
     * that position is handled as a content change of the existing row, not as a removal plus an
     * insertion.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        (other is CourseItem) || super.isSameAs(other)

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is CourseItem) {
            return super.hasSameContentAs(other)
        }

        // Content equality looks at the course, the separator and the access warning.
        return course == other.course &&
            hasSeparator == other.hasSeparator &&
            showWarning == other.showWarning
    }

    @Suppress("DEPRECATION")
    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is CourseItem) {
            return super.getChangePayload(newItem)
        }
        // Each differing field adds one Diff and several can change at once; for example, a new
        // title plus a lost separator gives [TITLE, SEPARATOR].
        val changes = mutableListOf<Diff>()
        if (course.title != newItem.course.title) {
            changes.add(Diff.TITLE)
        }

        if (course.type != newItem.course.type) {
            changes.add(Diff.COURSE_ICON)
        }

        if (hasSeparator != newItem.hasSeparator) {
            changes.add(Diff.SEPARATOR)
        }

        if (showWarning != newItem.showWarning) {
            changes.add(Diff.ACCESS)
        }

        // If the content differs only in course fields other than title and type, no Diff is
        // recorded, and the base implementation's payload is returned instead of an empty list.
        return if (changes.isEmpty()) {
            super.getChangePayload(newItem)
        } else {
            changes
        }
    }

    private fun renderTitle(binding: ItemSubmitSelectedCourseBinding) {
        binding.title.text = course.title
    }

    /**
     * The drawable comes from the shared content-type mapping, which is why a change of
     * course.type is tracked as COURSE_ICON.
     */
    private fun renderCourseIcon(binding: ItemSubmitSelectedCourseBinding) {
        binding.contentIconImage.setImageResource(
            ContentItemTypeMapper.map(course.type).drawableResId
        )
    }

    /**
     * INVISIBLE keeps the separator's layout space on the last row, while the access marker below
     * uses GONE and gives its space up.
     */
    private fun renderSeparator(binding: ItemSubmitSelectedCourseBinding) {
        binding.separator.visibility = if (hasSeparator) View.VISIBLE else View.INVISIBLE
    }

    private fun renderAccess(binding: ItemSubmitSelectedCourseBinding) {
        binding.accessOnRequest.visibility = if (showWarning) View.VISIBLE else View.GONE
    }

    private enum class Diff {
        TITLE,
        COURSE_ICON,
        SEPARATOR,
        ACCESS
    }
}
