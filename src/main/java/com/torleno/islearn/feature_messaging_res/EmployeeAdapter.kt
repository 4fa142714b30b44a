/*
 * Shows EmployeeItem rows through BaseAdapter and matches rows by employee id. Each row's type
 * decides whether the selection circle, owner label or more button is visible, and taps go to the
 * IEmployeeItemCallback passed in with the row's id.
 */
package com.torleno.islearn.feature_messaging_res

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_messaging_res.databinding.ItemMessagingEmployeeBinding

/**
 * Employees' rows: a tap reports the row's employee, and the more button of an ACTION row its menu.
 */
class EmployeeAdapter(
    private val imageLoader: IImageLoader,
    private val callback: IEmployeeItemCallback,
) : BaseAdapter<EmployeeItem, EmployeeAdapter.Diff>(Companion) {

    enum class Diff : BaseDiff

    companion object : BaseDiffUnit<EmployeeItem, Diff>() {
        /**
         * Only identity is overridden here: rows are the same employee when ids match, and
         * comparing contents is left to BaseDiffUnit.
         */
        override fun areItemsTheSame(oldItem: EmployeeItem, newItem: EmployeeItem) = oldItem.id == newItem.id
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemMessagingEmployeeBinding.inflate(inflater, parent, false))

    inner class ViewHolder(private val binding: ItemMessagingEmployeeBinding) : BaseAdapter.ViewHolder<EmployeeItem, Diff>(binding.root) {
        init {
            // Set once per holder, before any bind, since avatar.update draws through this loader.
            binding.avatar.setImageLoader(imageLoader)
        }

        override fun bind(item: EmployeeItem) = with(binding) {
            avatar.update(item.avatarUrl, item.name, item.isDeleted)
            employeeName.text = item.name
            employeeInfo.text = item.info
            employeeInfo.isVisible = item.info.isNotEmpty()
            selection.isVisible = item.viewType == EmployeeItem.Type.SELECTION
            // The checkbox image is set on every bind, even when hidden, so a recycled holder
            // never keeps another row's state.
            selection.setImageResource(
                if (item.isSelected) com.torleno.islearn.core_ui_kit.R.drawable.ic_ds_circle_checkbox_selected
                else com.torleno.islearn.core_ui_kit.R.drawable.ic_ds_circle_checkbox_unselected
            )
            ownerLabel.isVisible = item.viewType == EmployeeItem.Type.OWNER
            menu.isVisible = item.viewType == EmployeeItem.Type.ACTION
            // Listeners are replaced on each bind so they carry the current item; the more
            // listener is set on every row but can be tapped only where the menu shows, on ACTION
            // rows.
            menu.onClick { callback.onMoreClick(item.id) }
            clickableArea.onClick { callback.onClick(item.id, item.isSelected) }
        }
    }
}
