/*
 * Turns chat members into rows for the employee lists. It takes each member's id, the name and
 * position as shown text, the avatar, a deleted flag and the selection, and gives every row the
 * same view type.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.common

import android.content.Context
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.core_employee.presentation.mapPositionToString
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_res.EmployeeItem

/**
 * Chat members as rows of the employees' lists.
 */
class ChatMemberMapper(
    private val context: Context,
) {
    /**
     * Each member goes through the single-member overload. With no selector, every row comes out
     * unselected.
     */
    fun map(members: List<ChatMember>, type: EmployeeItem.Type, isSelected: (ChatMember) -> Boolean = { false }): List<EmployeeItem> =
        members.map { map(it, type, isSelected(it)) }

    /**
     * isDeleted is true only for the DELETED status, and the row id is the member id's raw value.
     */
    fun map(member: ChatMember, type: EmployeeItem.Type, isSelected: Boolean = false) = EmployeeItem(
        id = member.id.value,
        name = member.mapNameToString(context),
        info = member.mapPositionToString(context),
        avatarUrl = member.avatarUrl,
        isDeleted = member.status == EmployeeStatus.DELETED,
        isSelected = isSelected,
        viewType = type,
    )
}
