/*
 * Builds a new group chat's name from its members, leaving the current user out. Up to three names
 * are joined with commas. With more than three, a plural resource gets the first three names and
 * the count of the rest.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.creation

import android.content.Context
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_messaging_res.R
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import javax.inject.Inject

/**
 * A new group chat's name made of its members' names: up to three of them, and how many more.
 */
class ChatNameMapper @Inject constructor(
    private val userProvider: IUserProvider,
    private val context: Context,
) {
    fun map(members: List<ChatMember>): String {
        // Members whose id equals the current user's uid are dropped. When the uid is null, no
        // member is dropped.
        val names = members.filter { it.id.value != userProvider.user.uid?.value }.map { it.mapNameToString(context) }
        return when {
            // With five other members, this branch is skipped and the template gets names 0 to 2
            // plus 2 as both the quantity and the count shown.
            names.size <= NAMES_SHOWN -> names.joinToString(", ")
            else -> context.resources.getQuantityString(
                R.plurals.Messaging_NewChat_Name_Template3, names.size - NAMES_SHOWN,
                names[0], names[1], names[2], names.size - NAMES_SHOWN,
            )
        }
    }

    private companion object {
        /**
         * The template takes exactly this many names, so changing it means changing the format
         * arguments too.
         */
        const val NAMES_SHOWN = 3
    }
}
