/*
 * Converts account, points, certificate, badge and leaderboard data into profile-screen view
 * states, attaching the click callbacks supplied at construction. Most mappers choose Hidden when
 * gamification is off or unknown, Empty when there is nothing to show, and a Show state otherwise.
 * mapPointsViewState produces the points state both for mapPoints and for the state embedded by
 * mapAccount. Certificate item clicks go through a replaceable listener, while badge items all
 * share the one Glide request builder.
 */
package com.torleno.islearn.feature_account_impl.ui.mapping

import android.graphics.drawable.Drawable

import com.torleno.islearn.achievements.domain.Badge
import com.torleno.islearn.achievements.domain.Certificate
import com.torleno.islearn.achievements.domain.Rank
import com.torleno.islearn.achievements.domain.RankPreview
import com.bumptech.glide.RequestBuilder
import com.torleno.islearn.coreutils.extensions.forceHttps
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_account_impl.ui.profileItems.ItemBadgePreview
import com.torleno.islearn.feature_account_impl.ui.profileItems.ItemCertificatePreview
import com.torleno.islearn.feature_account_impl.ui.view.AccountViewState
import com.torleno.islearn.feature_account_impl.ui.view.BadgesPreviewViewState
import com.torleno.islearn.feature_account_impl.ui.view.CertificatesPreviewViewState
import com.torleno.islearn.feature_account_impl.ui.view.LeaderboardPreviewViewState
import com.torleno.islearn.feature_account_impl.ui.view.PointsPreviewViewState
import com.torleno.islearn.feature_account_impl.ui.view.UserRankViewState

internal class ProfileInfoMapper(
    private val openCertificatesClickListener: () -> Unit,
    private val openProfileInBrowserClickListener: (String) -> Unit,
    private val openPointsClickListener: () -> Unit,
    private val openRanksClickListener: () -> Unit,
    private val openBadgesClickListener: () -> Unit,
    private val openBadgeClickListener: (Int) -> Unit,
    private val glideRequest: RequestBuilder<Drawable>
) {

    /**
     * Defaults to a no-op, so certificate clicks do nothing until setOnCertificateClickListener is
     * called. Items read this property when clicked, so a listener set after mapping still takes
     * effect.
     */
    private var mOnCertificateClickListener: (Long) -> Unit = {}

    /**
     * With a null account the gamification flag is null, so the embedded points state is Hidden,
     * and the result is Wait.
     */
    fun mapAccount(
        accountData: LearnAccountData?,
        pointsCount: Int?
    ): AccountViewState =
        mapPointsViewState(pointsCount, accountData?.isGamificationEnabled).let { pointsViewState ->
            when (accountData) {
                null -> {
                    AccountViewState.Wait(
                        pointsViewState = pointsViewState
                    )
                }
                else -> {
                    // A null avatar URL becomes an empty string before forceHttps is applied.
                    AccountViewState.ShowProfile(
                        userAvatarUrl = accountData.userAvatarUrl.orEmpty().forceHttps(),
                        userName = accountData.userName,
                        userEmail = accountData.email,
                        onProfileClickListener = { openProfileInBrowserClickListener(accountData.profileUrl) },
                        pointsViewState = pointsViewState
                    )
                }
            }
        }

    fun mapCertificates(certificates: List<Certificate>): CertificatesPreviewViewState =
        if (certificates.isEmpty()) {
            CertificatesPreviewViewState.Empty
        } else {
            // isLast compares against the last index of the full list. With 5 certificates the
            // fifth item is last; with 15, none of the 12 shown items is marked last.
            val visibleCertificates = certificates
                .take(CERTIFICATES_VISIBLE_COUNT)
                .mapIndexed { index, certificate ->
                    ItemCertificatePreview(
                        id = certificate.id,
                        title = certificate.courseTitle,
                        isLast = index == certificates.lastIndex,
                        onClickListener = { mOnCertificateClickListener.invoke(certificate.id) }
                    )
                }
            // Shown count is capped at 12, so 15 certificates give a rest of 3 and 12 or fewer
            // give 0.
            CertificatesPreviewViewState.ShowCertificates(
                certificates = visibleCertificates,
                // number of certificates not shown in the preview
                certificatesCountRest = certificates.size - visibleCertificates.size,
                onOpenCertificatesClickListener = openCertificatesClickListener
            )
        }

    fun mapPoints(pointsCount: Int?, isGamificationEnabled: Boolean?): PointsPreviewViewState {
        return mapPointsViewState(pointsCount, isGamificationEnabled)
    }

    /**
     * Gamification off gives Hidden even when ranks exist; on with no ranks gives Empty.
     */
    fun mapRankPreview(rankPreview: RankPreview, isGamificationEnabled: Boolean): LeaderboardPreviewViewState =
        if (isGamificationEnabled) {
            if (rankPreview.ranks.isNotEmpty()) {
                LeaderboardPreviewViewState.ShowLeaderboard(
                    ranks = rankPreview.ranks.mapIndexed { index: Int, rank: Rank ->
                        UserRankViewState(
                            serialNumber = rank.rank,
                            userAvatarUrl = rank.avatarUrl.orEmpty(),
                            userName = rank.name,
                            userPoints = rank.totalPoints,
                            userBadges = rank.totalBadges,
                            isMe = index == rankPreview.userPosition
                        )
                    },
                    onOpenLeaderboardClickListener = openRanksClickListener
                )
            } else {
                LeaderboardPreviewViewState.Empty
            }
        } else {
            LeaderboardPreviewViewState.Hidden
        }

    /**
     * A null flag counts as disabled, giving Hidden; a null or empty list with gamification on
     * gives Empty.
     */
    fun mapBadges(badges: List<Badge>?, isGamificationEnabled: Boolean?): BadgesPreviewViewState =
        if (isGamificationEnabled == true) {
            if (badges.isNullOrEmpty()) {
                BadgesPreviewViewState.Empty
            } else {
                // Clicks report the badge's position in the list, not its id; since only the
                // leading badges are shown, that position is the same in the full list.
                val visibleBadges = badges.take(BADGES_VISIBLE_COUNT).mapIndexed { index, badge ->
                    ItemBadgePreview(
                        id = badge.id,
                        title = badge.title,
                        iconUrl = badge.iconUrl,
                        isLast = index == badges.lastIndex,
                        glideRequest = glideRequest,
                        badgeClickListener = {
                            openBadgeClickListener(index)
                        }
                    )
                }
                // For example, 20 badges give 12 shown and a rest of 8.
                BadgesPreviewViewState.ShowBadges(
                    badges = visibleBadges,
                    // number of badges not shown in the preview
                    topBadgesCountRest = badges.size - visibleBadges.size,
                    onOpenBadgesClickListener = openBadgesClickListener
                )
            }
        } else {
            BadgesPreviewViewState.Hidden
        }

    fun setOnCertificateClickListener(listener: (Long) -> Unit) {
        mOnCertificateClickListener = listener
    }

    /**
     * Gamification on with points of null, 0 or below gives Empty, while 5 points gives ShowPoints
     * with the open-points callback. A flag that is false or null gives Hidden.
     */
    private fun mapPointsViewState(pointsCount: Int?, isGamificationEnabled: Boolean?): PointsPreviewViewState =
        if (isGamificationEnabled == true) {
            if (pointsCount != null && pointsCount > 0) {
                PointsPreviewViewState.ShowPoints(pointsCount, openPointsClickListener)
            } else {
                PointsPreviewViewState.Empty
            }
        } else {
            PointsPreviewViewState.Hidden
        }

    companion object {
        /**
         * Maximum number of items each preview shows; the remainder is reported as a rest count.
         */
        private const val BADGES_VISIBLE_COUNT = 12
        private const val CERTIFICATES_VISIBLE_COUNT = 12
    }
}
