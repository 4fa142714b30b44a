package com.torleno.islearn.feature_messaging_impl.data.json

/**
 * One page of the employees found; nextPage is null after the last.
 */
class PossibleChatMembersListJson(
    val employees: List<EmployeeParticipantJson> = emptyList(),
    val nextPage: Int? = null,
)
