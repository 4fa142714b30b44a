/*
 * Turns domain birthday users into display rows for each tab. map splits users into past and
 * future, with today counting as future. toItems then sorts each side: past newest first, and
 * future oldest first, with a today group and a soon group under subtitles. Each row takes its
 * date text from DateMapper and its clickable flag from the account's features.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.DateTypeProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_birthdays_impl.R
import com.torleno.islearn.feature_birthdays_impl.domain.BirthdayUser
import javax.inject.Inject

class ItemsMapper @Inject constructor(
    private val dateMapper: DateMapper,
    private val dateTypeProvider: DateTypeProvider,
    private val context: Context,
    private val userProvider: IUserProvider,
) {

    /**
     * The map always has PAST and FUTURE keys, though either list may be empty. A user whose
     * birthday is today but has isFuture false still goes to FUTURE.
     */
    fun map(data: List<BirthdayUser>): Map<TabState.Tab, List<Item>> {
        // Today's birthdays go to the future tab
        val (future: List<BirthdayUser>, past: List<BirthdayUser>) = data.partition { user ->
            user.isFuture || dateTypeProvider.isToday(user.nearestBirthdate)
        }
        return mapOf(
            toItems(past, TabState.Tab.PAST),
            toItems(future, TabState.Tab.FUTURE)
        )
    }

    private fun toItems(items: List<BirthdayUser>, tab: TabState.Tab): Pair<TabState.Tab, List<Item>> {
        val model = when (tab) {
            TabState.Tab.PAST -> sortByDateDescending(items).map(::toItem)
            TabState.Tab.FUTURE -> toFutureItems(items)
        }
        return tab to model
    }

    private fun toFutureItems(items: List<BirthdayUser>): List<Item> {
        // Sorting before partition keeps both parts in date order, so today.first() is the
        // earliest today entry.
        val (today, nearest) = sortByDateAscending(items).partition { user ->
            dateTypeProvider.isToday(user.nearestBirthdate)
        }

        val list = mutableListOf<Item>()

        if (today.isNotEmpty()) {
            val subtitle = context.expandTemplateToString(R.string.birthdays_subtitle_today) {
                replaceTo(
                    "date",
                    ZonedDateTimeFormatter.formatDayFullMonth(today.first().nearestBirthdate, false).orEmpty(),
                )
            }
            list.add(Item.Subtitle(subtitle))
        }

        list.addAll(today.map(::toItem))

        // The soon header appears only under a today group, so upcoming rows with no today entries
        // get no header.
        if (today.isNotEmpty() && nearest.isNotEmpty()) {
            list.add(Item.Subtitle(context.getString(R.string.birthdays_subtitle_soon)))
        }

        list.addAll(nearest.map(::toItem))
        return list
    }

    private fun toItem(item: BirthdayUser): Item.BirthdayUser {
        // isClickable is true if either org chart or public profile is enabled, and it is read
        // fresh for each row.
        return Item.BirthdayUser(
            userUid = item.userUid,
            name = item.name,
            departmentName = item.departmentName,
            avatarUrl = item.avatarUrl,
            viewed = item.viewed,
            birthdate = dateMapper.map(item.nearestBirthdate),
            isToday = dateTypeProvider.isToday(item.nearestBirthdate),
            isFuture = item.isFuture,
            isClickable = userProvider.features.isOrgChartEnabled
                    || userProvider.features.isPublicProfileEnabled,
        )
    }

    private fun sortByDateDescending(items: List<BirthdayUser>): List<BirthdayUser> {
        // Returning -1 when the first date is later puts later dates first. Equal dates fall back
        // to case-insensitive name order, so "anna" comes before "Boris".
        return items.sortedWith { old, new ->
            when {
                old.nearestBirthdate.isAfter(new.nearestBirthdate) -> -1
                old.nearestBirthdate.isBefore(new.nearestBirthdate) -> 1
                else -> old.name.compareTo(new.name, ignoreCase = true)
            }
        }
    }

    private fun sortByDateAscending(items: List<BirthdayUser>): List<BirthdayUser> {
        // This mirrors the above, with earlier dates first and the same name tie-break.
        return items.sortedWith { old, new ->
            when {
                old.nearestBirthdate.isAfter(new.nearestBirthdate) -> 1
                old.nearestBirthdate.isBefore(new.nearestBirthdate) -> -1
                else -> old.name.compareTo(new.name, ignoreCase = true)
            }
        }
    }
}
