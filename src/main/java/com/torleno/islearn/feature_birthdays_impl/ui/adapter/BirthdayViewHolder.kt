/*
 * Binds one birthday row, either wholly or only in the parts a payload names. A full bind walks
 * every Diff.Birthday value through the private bind, so every view is set, and then sets the
 * row's click action. A partial bind applies only the Diff.Birthday entries found in the payload
 * lists. Items that are not Item.BirthdayUser are ignored by both.
 */
package com.torleno.islearn.feature_birthdays_impl.ui.adapter

import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_account_api.domain.account.UserUid
import com.torleno.islearn.feature_birthdays_impl.databinding.ItemBirthdayBinding
import com.torleno.islearn.feature_birthdays_impl.presentation.Item

internal class BirthdayViewHolder(
    private val binding: ItemBirthdayBinding,
    imageLoader: IImageLoader,
    private val onClick: (UserUid) -> Unit,
) : ViewHolder(binding.root) {

    init {
        // Set once here, because the holder keeps no reference to the loader.
        binding.avatar.setImageLoader(imageLoader)
    }

    override fun bind(item: Item) {
        if (item !is Item.BirthdayUser) return
        Diff.Birthday.values().forEach { bind(item, it) }
        // A lambda is passed only when item.isClickable, otherwise null. The lambda captures this
        // item's userUid, so a rebound holder reports the new user.
        binding.root.onClick(if (item.isClickable) ({ onClick(item.userUid) }) else null)
    }

    override fun bind(item: Item, payloads: List<Any>) {
        if (item !is Item.BirthdayUser) return
        // Only payloads that are lists count, and their elements are merged: [[NAME, VIEWED]]
        // binds the name, then the viewed mark. Elements that are not Diff.Birthday are skipped.
        // The click action stays as the last full bind set it.
        payloads.filterIsInstance<List<*>>().flatten().forEach { diff ->
            if (diff is Diff.Birthday) bind(item, diff)
        }
    }

    private fun bind(item: Item.BirthdayUser, diff: Diff.Birthday) = with(binding) {
        when (diff) {
            Diff.Birthday.AVATAR -> avatar.update(item.avatarUrl, item.name)
            Diff.Birthday.NAME -> {
                name.text = item.name
                // The avatar also takes the name, so a name change redraws the avatar too.
                avatar.update(item.avatarUrl, item.name)
            }
            Diff.Birthday.DEPARTMENT_NAME -> {
                departmentName.text = item.departmentName
                // Hidden for a null or blank department, shown otherwise.
                departmentName.isVisible = !item.departmentName.isNullOrBlank()
            }
            Diff.Birthday.BIRTHDATE -> birthday.text = item.birthdate
            // The unread mark shows until the item is viewed.
            Diff.Birthday.VIEWED -> unreadIndicator.isVisible = !item.viewed
            Diff.Birthday.IS_TODAY -> birthdayIndicator.isVisible = item.isToday
        }
    }
}
