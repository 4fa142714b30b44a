package com.torleno.islearn.feature_messaging_impl.domain.models

/**
 * One page of employees that can join a chat; [nextPage] is null after the last page.
 */
data class EmployeesPage(
    val employees: List<ChatMember>,
    val nextPage: Int?,
)
