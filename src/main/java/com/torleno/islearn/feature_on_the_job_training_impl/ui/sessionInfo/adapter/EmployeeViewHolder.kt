/*
 * Binds a person row in session info: name, department, an observer-or-employee label, an avatar,
 * a message button and a row click that opens the public profile. The image loader is set on the
 * avatar once, when the holder is created. Full binds set every field and diff binds set only the
 * changed one. Both kinds of bind then rebind the two actions from the current item.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemSubjectBinding
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.InfoItem
import com.torleno.islearn.feature_on_the_job_training_res.R

internal class EmployeeViewHolder(
    imageLoader: IImageLoader,
    private val fragment: Fragment,
    private val binding: ItemSubjectBinding,
    private val onStartMessaging: (InfoItem.Employee) -> Unit,
    private val onOpenPublicProfile: (EmployeeId) -> Unit,
) : BaseAdapter.ViewHolder<InfoItem, InfoItemDiff>(binding.root) {
    init {
        // Set in init because the loader belongs to the holder, not to any item; later avatar
        // updates depend on it.
        binding.avatar.setImageLoader(imageLoader = imageLoader)
    }

    override fun bind(item: InfoItem) = with(binding) {
        // A non-Employee item leaves the row exactly as it was previously bound.
        if (item !is InfoItem.Employee) {
            return@with
        }

        setName(this, item.name)
        setDepartmentName(this, item.departmentName)
        setTitle(this, item.isReviewer)
        setAvatar(this, item.name, item.avatarUrl)
        setMessengerAction(this, item)
        setPublicProfileAction(this, item)
    }

    override fun bind(item: InfoItem, diff: InfoItemDiff) = with(binding) {
        if (item !is InfoItem.Employee) {
            return@with
        }

        when (diff) {
            InfoItemDiff.Employee.AVATAR_URL -> setAvatar(this, item.name, item.avatarUrl)
            InfoItemDiff.Employee.NAME -> setName(this, item.name)
            InfoItemDiff.Employee.DEPARTMENT_NAME -> setDepartmentName(this, item.departmentName)
            InfoItemDiff.Employee.IS_REVIEWER -> setTitle(this, item.isReviewer)
            else -> Unit
        }
        // The actions are rebound after every diff, whatever changed, so the listeners capture the
        // current item and its current permission flags.
        setMessengerAction(this, item)
        setPublicProfileAction(this, item)
    }

    private fun setPublicProfileAction(binding: ItemSubjectBinding, item: InfoItem.Employee) {
        if (!item.canOpenPublicProfile) {
            // Drop a listener left over from a previously bound item
            binding.root.setOnClickListener(null)
            return
        }
        // The callback receives the id captured at bind time, which is why this is reset on every
        // bind.
        binding.root.setOnClickListener {
            onOpenPublicProfile(item.id)
        }
    }

    private fun setName(binding: ItemSubjectBinding, name: String) {
        binding.name.text = name
    }

    private fun setDepartmentName(binding: ItemSubjectBinding, name: String) {
        binding.departmentName.text = name
    }

    private fun setAvatar(binding: ItemSubjectBinding, name: String, url: String) {
        binding.avatar.update(url, name)
    }

    private fun setTitle(binding: ItemSubjectBinding, isReviewer: Boolean) {
        // true gives the observer string and false the employee string, both read through the
        // fragment's resources.
        binding.title.text = (
            if (isReviewer)
                fragment.getString(R.string.on_the_job_training_observer)
            else
                fragment.getString(R.string.on_the_job_training_employee)
        )
    }

    private fun setMessengerAction(binding: ItemSubjectBinding, employee: InfoItem.Employee) {
        // The button shows only when isUser is false and canOpenMessaging is true; e.g.
        // isUser=true hides it even when messaging is allowed.
        if (employee.isUser || !employee.canOpenMessaging) {
            binding.goMessengerButton.gone()
        } else {
            binding.goMessengerButton.visible()
            binding.goMessengerButton.setOnClickListener {
                onStartMessaging(employee)
            }
        }
    }
}
