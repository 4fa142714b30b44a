/*
 * Holds the immutable state for one learner's screen: identity, profile info, loaded details,
 * loading flags, achievement previews, filters, list items and tabs. Every change produces a new
 * instance through copy, and the with helpers swap a single achievement preview.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner

import com.torleno.islearn.achievements.domain.badges.BadgesPreviewState
import com.torleno.islearn.achievements.domain.certificates.CertificatesPreviewState
import com.torleno.islearn.achievements.domain.leaderboard.LeaderboardPreviewState
import com.torleno.islearn.achievements.domain.points.PointsPreviewState
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearnerContentFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.DetailsUIItem

/**
 * filterDraft and filter are separate fields, so a copy that changes one leaves the other
 * untouched.
 */
data class LearnerState(
    val id: EmployeeId,
    val info: EmployeeInfo,
    val details: LearnerDetails,
    val isFirstLoadComplete: Boolean,
    val isRefreshing: Boolean,
    val isMessageEnabled: Boolean,
    val achievements: AchievementsState,
    val filterDraft: LearnerContentFilter,
    val filter: LearnerContentFilter,
    val detailsError: ApiResult.ErrorType? = null,
    val items: List<DetailsUIItem>,
    val tabs: List<TabItem<LearnerTab>>,
) {

    /**
     * Computed on every read rather than stored, so it always follows the current details after
     * any copy.
     */
    val isContentEmpty: Boolean get() = details.content.isEmpty()

    /**
     * The nested copy replaces only points; leaderboard, badges and certificates carry over from
     * the current achievements, and the other helpers below work the same way.
     */
    fun withPoints(points: PointsPreviewState): LearnerState =
        copy(achievements = achievements.copy(points = points))

    fun withLeaderboard(leaderboard: LeaderboardPreviewState): LearnerState =
        copy(achievements = achievements.copy(leaderboard = leaderboard))

    fun withBadges(badges: BadgesPreviewState): LearnerState =
        copy(achievements = achievements.copy(badges = badges))

    fun withCertificates(certificates: CertificatesPreviewState): LearnerState =
        copy(achievements = achievements.copy(certificates = certificates))

    companion object {
        // Starting state before anything loads: achievements disabled, both filters at their
        // defaults, detailsError left at its null default, and only the Info tab, already
        // selected.
        fun default() = LearnerState(
            id = EmployeeId(""),
            info = EmployeeInfo.default(),
            details = LearnerDetails.default(),
            isFirstLoadComplete = false,
            isRefreshing = false,
            isMessageEnabled = false,
            achievements = AchievementsState.disabled(),
            filterDraft = LearnerContentFilter.default(),
            filter = LearnerContentFilter.default(),
            items = emptyList(),
            tabs = listOf(TabItem(type = LearnerTab.Info, isSelected = true)),
        )
    }
}
