package com.torleno.islearn.feature_messaging_impl.data.json

/**
 * A chat's members, those removed from it included (deletedFromChat).
 */
class ChatMembersListJson(
    val members: List<EmployeeParticipantJson> = emptyList(),
)
