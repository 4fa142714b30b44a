/*
 * Renders one chosen course as a removable Groupie row showing its title and a type icon from
 * ContentItemTypeMapper. Diffing matches old and new rows by course id, then compares content.
 * getChangePayload lists the changed fields as Diff values, so the payload bind redraws only those
 * fields, while a full bind draws everything.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course.selectedItems

import android.view.View
import com.torleno.islearn.corecontentui.ContentItemTypeMapper
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemSelectedContentBinding
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.Course
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class SelectedCourseItem(
    private val course: Course,
    private val onUnselectClicked: (Course) -> Unit,
    private val position: Int,
) : BindableItem<ItemSelectedContentBinding>() {

    override fun getLayout(): Int = R.layout.item_selected_content

    override fun initializeViewBinding(view: View): ItemSelectedContentBinding = ItemSelectedContentBinding.bind(view)

    override fun bind(viewBinding: ItemSelectedContentBinding, position: Int) {
        renderTitle(viewBinding)
        renderImage(viewBinding)
        setOnClickListener(viewBinding)
    }

    override fun bind(
        viewBinding: ItemSelectedContentBinding,
        position: Int,
        payloads: List<Any>,
    ) {
        if (payloads.isEmpty()) {
            super.bind(viewBinding, position, payloads)
        } else {
            // The adapter binds the new item onto the old view, so the listener is set again to
            // capture this item's course and callback.
            setOnClickListener(viewBinding)
            // Each payload is expected to be a List of Diff. Several queued payloads are merged,
            // and anything else is ignored.
            payloads.flatMap { (it as? List<*>).orEmpty() }.forEach {
                if (it is Diff) when (it) {
                    Diff.TITLE -> renderTitle(viewBinding)
                    Diff.TYPE -> renderImage(viewBinding)
                }
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean =
        (other as? SelectedCourseItem)?.let { course.id == it.course.id } ?: false

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // An item that leaves the first position has to be redrawn
        val wasPrimary = position == 0 && (other as? SelectedCourseItem)?.position != 0
        // Example: the old item is at 0 and the new item is at 2, with the same course. wasPrimary
        // is true, so the content differs. getChangePayload then finds no title or type change and
        // returns the default payload, which gives a full bind.
        return (other as? SelectedCourseItem)?.let { course == it.course && !wasPrimary } ?: false
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        (newItem as? SelectedCourseItem) ?: return super.getChangePayload(newItem)

        return mutableListOf<Diff>().apply {
            if (course.title != newItem.course.title) add(Diff.TITLE)
            if (course.type != newItem.course.type) add(Diff.TYPE)
        }.ifEmpty { super.getChangePayload(newItem) }
    }

    private fun renderTitle(binding: ItemSelectedContentBinding) = binding.name.setText(course.title)

    private fun renderImage(binding: ItemSelectedContentBinding) = binding.contentIconImage.setImageResource(
        ContentItemTypeMapper.map(course.type).drawableResId
    )

    private fun setOnClickListener(binding: ItemSelectedContentBinding) {
        binding.unselectClickableArea.setOnClickListener { onUnselectClicked(course) }
    }

    private enum class Diff {
        TITLE,
        TYPE
    }
}
