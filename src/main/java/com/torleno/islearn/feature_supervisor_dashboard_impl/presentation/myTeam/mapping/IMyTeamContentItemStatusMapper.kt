package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.ContentItemStatus

/**
 * A learner's state in a piece of content, as the dashboard shows it.
 */
interface IMyTeamContentItemStatusMapper {
    fun map(content: LearnerContent): ContentItemStatus
}
