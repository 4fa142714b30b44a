/*
 * Turns the portal's employee JSON into ChatMember values, both for a chat's member list and for a
 * page of employees who can join a chat. Both paths share the private toChatMember conversion, so
 * a change to it affects both.
 */
package com.torleno.islearn.feature_messaging_impl.data.remote

import com.torleno.islearn.core_employee.data.toDomain
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeePosition
import com.torleno.islearn.feature_messaging_impl.data.json.ChatMembersListJson
import com.torleno.islearn.feature_messaging_impl.data.json.EmployeeParticipantJson
import com.torleno.islearn.feature_messaging_impl.data.json.PossibleChatMembersListJson
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.domain.models.EmployeesPage
import javax.inject.Inject

internal class ChatMemberJsonDataMapper @Inject constructor() {

    fun map(json: ChatMembersListJson): List<ChatMember> = json.members.map { it.toChatMember() }

    /**
     * The employees are converted in order, and nextPage is copied unchanged from the JSON.
     */
    fun map(json: PossibleChatMembersListJson): EmployeesPage =
        EmployeesPage(employees = json.employees.map { it.toChatMember() }, nextPage = json.nextPage)

    private fun EmployeeParticipantJson.toChatMember() = ChatMember(
        id = EmployeeId(id),
        name = EmployeeName(first = firstName, last = lastName, login = login),
        position = EmployeePosition(jobTitle = jobTitle.orEmpty(), departmentName = departmentName.orEmpty()),
        avatarUrl = avatarUrl,
        status = status.toDomain(),
        deletedFromChat = deletedFromChat,
    )
}
