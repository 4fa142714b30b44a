/*
 * One unpaged list of employees to start an older conversation with.
 */
package com.torleno.islearn.feature_messaging_impl.data.json.participantList

class ParticipantListJson(
    val participants: List<ParticipantJson> = emptyList(),
)
