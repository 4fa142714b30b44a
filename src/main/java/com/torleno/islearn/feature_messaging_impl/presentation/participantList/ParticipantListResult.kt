/*
 * Each variant carries one change for the participant list state. In SetPagerData, screenType
 * defaults to null when no screen is given.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.participantList

import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember

sealed interface ParticipantListResult {

    data class SetQuery(
        val query: String,
    ) : ParticipantListResult

    data class SetCanCreateGroupChat(
        val canCreate: Boolean,
    ) : ParticipantListResult

    data class SetPagerData(
        val pagerData: PagerData,
        val screenType: ParticipantListState.Screen? = null,
    ) : ParticipantListResult
}
