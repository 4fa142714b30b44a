/*
 * Holds one new-employee row and fills its name, avatar and job title views, either all at once or
 * one field per Diff value. The image loader is attached to the avatar view once, when the holder
 * is built, before any bind. Each bind registers the row click again, so a click reports the id of
 * the item shown now.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_new_employees_impl.databinding.ItemNewEmployeeBinding
import com.torleno.islearn.feature_new_employees_impl.presentation.list.NewEmployeeItem

internal class NewEmployeeViewHolder(
    imageLoader: IImageLoader,
    private val binding: ItemNewEmployeeBinding,
    private val onClick: (employeeId: EmployeeId) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.avatar.setImageLoader(imageLoader)
    }

    fun bind(item: NewEmployeeItem) {
        with(binding) {
            setName(binding, item.name)
            setAvatar(binding, item.name, item.avatarUrl)
            setJobTitle(binding, item.jobTitle)
            root.onClick { onClick(item.id) }
        }
    }

    /**
     * Rebinds one changed field. The adapter calls this once per Diff entry, so several changes
     * mean several calls, and each call also resets the click.
     */
    fun bind(item: NewEmployeeItem, payload: Diff) {
        with(binding) {
            when (payload) {
                Diff.NAME -> setName(binding, item.name)
                Diff.AVATAR -> setAvatar(binding, item.name, item.avatarUrl)
                Diff.JOB_TITLE -> setJobTitle(binding, item.jobTitle)
            }
            root.onClick { onClick(item.id) }
        }
    }

    private fun setName(binding: ItemNewEmployeeBinding, name: String) {
        binding.name.setText(name)
    }

    private fun setJobTitle(binding: ItemNewEmployeeBinding, jobTitle: String?) {
        with(binding.jobTitle) {
            // A null or blank title hides the view, so the row collapses instead of showing an
            // empty line.
            visibility = if (!jobTitle.isNullOrBlank()) View.VISIBLE else View.GONE
            setText(jobTitle)
        }
    }

    private fun setAvatar(binding: ItemNewEmployeeBinding, name: String, avatarUrl: String?) {
        binding.avatar.update(
            url = avatarUrl,
            name = name
        )
    }
}
