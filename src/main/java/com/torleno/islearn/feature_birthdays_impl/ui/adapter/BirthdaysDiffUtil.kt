/*
 * Supplies the birthday list's item comparison. Items count as the same row by type, plus user uid
 * for birthday users. Contents compare by equality. When a matching row's contents differ, the
 * change payload is a list of Diff markers naming what changed, which view holders read to rebind
 * only those parts.
 */
package com.torleno.islearn.feature_birthdays_impl.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_birthdays_impl.presentation.Item
import com.torleno.islearn.feature_birthdays_impl.ui.adapter.Diff.Birthday.AVATAR
import com.torleno.islearn.feature_birthdays_impl.ui.adapter.Diff.Birthday.BIRTHDATE
import com.torleno.islearn.feature_birthdays_impl.ui.adapter.Diff.Birthday.DEPARTMENT_NAME
import com.torleno.islearn.feature_birthdays_impl.ui.adapter.Diff.Birthday.IS_TODAY
import com.torleno.islearn.feature_birthdays_impl.ui.adapter.Diff.Birthday.NAME
import com.torleno.islearn.feature_birthdays_impl.ui.adapter.Diff.Birthday.VIEWED
import com.torleno.islearn.feature_birthdays_impl.ui.adapter.Diff.Subtitle

internal object BirthdaysDiffUtil : DiffUtil.ItemCallback<Item>() {

    /**
     * Two BirthdayUser items must share a userUid. Items of any other type match on type alone, so
     * two subtitles count as the same row.
     */
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
        oldItem.type == newItem.type &&
            (oldItem !is Item.BirthdayUser || newItem !is Item.BirthdayUser ||
                oldItem.userUid == newItem.userUid)

    /**
     * Relies on Item's equality. DiffUtil asks for a change payload only when this returns false
     * for items that passed areItemsTheSame.
     */
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean =
        oldItem == newItem

    /**
     * Always returns a list, which is empty when the types differ or are neither BIRTHDAY nor
     * SUBTITLE.
     */
    override fun getChangePayload(oldItem: Item, newItem: Item): Any {
        val payloads = mutableListOf<Any>()
        val itemTypesAreTheSame = oldItem.type == newItem.type
        // The casts rely on BIRTHDAY-typed items being BirthdayUser instances.
        if (oldItem.type == newItem.type && oldItem.type == Item.Type.BIRTHDAY) {
            payloads.addAll(compareItems(oldItem as Item.BirthdayUser, newItem as Item.BirthdayUser))
        } else if (itemTypesAreTheSame && oldItem.type == Item.Type.SUBTITLE) {
            payloads.add(Subtitle)
        }
        return payloads
    }

    private fun compareItems(
        oldItem: Item.BirthdayUser,
        newItem: Item.BirthdayUser
    ): List<Diff> {
        // The checks run in a fixed order, so the list order is fixed too. For example, a changed
        // name and viewed flag give [NAME, VIEWED].
        val updateTypes = mutableListOf<Diff>()
        if (oldItem.name != newItem.name) {
            updateTypes.add(NAME)
        }
        if (oldItem.avatarUrl != newItem.avatarUrl) {
            updateTypes.add(AVATAR)
        }
        if (oldItem.departmentName != newItem.departmentName) {
            updateTypes.add(DEPARTMENT_NAME)
        }
        if (oldItem.birthdate != newItem.birthdate) {
            updateTypes.add(BIRTHDATE)
        }
        if (oldItem.viewed != newItem.viewed) {
            updateTypes.add(VIEWED)
        }
        if (oldItem.isToday != newItem.isToday) {
            updateTypes.add(IS_TODAY)
        }
        return updateTypes
    }
}
