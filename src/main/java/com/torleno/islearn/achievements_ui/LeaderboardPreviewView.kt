/*
 * Renders a leaderboard preview of at most three user rows in fixed slots, or an empty or hidden
 * state, from the LeaderboardPreviewState passed to update. For the Leaderboard state, update
 * first records the largest position among all users. inflateUserRanks then fills each slot
 * through updatePreview, which pads positions to that width and picks the phone or wider layout
 * fields. The image loader is handed to each avatar inside updatePreview, so it must be set before
 * update to take effect.
 */
package com.torleno.islearn.achievements_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.torleno.islearn.achievements.domain.leaderboard.LeaderboardPreviewState
import com.torleno.islearn.achievements.domain.leaderboard.UserRankState
import com.torleno.islearn.achievements_ui.databinding.ItemUserRankBinding
import com.torleno.islearn.achievements_ui.databinding.ViewRankPreviewBinding
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader

class LeaderboardPreviewView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attributeSet, defStyleAttr) {

    private lateinit var mBinding: ViewRankPreviewBinding
    private var mAvatarImageLoader: IImageLoader? = null
    /**
     * Largest position in the current leaderboard. It is set in update before the slots are
     * filled, because updatePreview reads it for padding.
     */
    private var mMaxPosition = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        mBinding = ViewRankPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setAvatarImageLoader(imageLoader: IImageLoader?) {
        mAvatarImageLoader = imageLoader
    }

    fun update(rankPreviewState: LeaderboardPreviewState) {
        when (rankPreviewState) {
            is LeaderboardPreviewState.Leaderboard -> {
                mBinding.emptyView.isVisible = false
                mBinding.contentView.isVisible = true
                // maxOf throws on an empty list, so a Leaderboard state must carry at least one
                // user. Users past the third still count toward the width.
                mMaxPosition = rankPreviewState.users.maxOf { it.position }
                inflateUserRanks(rankPreviewState)
                mBinding.showMoreClickableArea.setOnClickListener {
                    rankPreviewState.onClickListener.invoke()
                }
            }
            LeaderboardPreviewState.Empty -> {
                mBinding.emptyView.isVisible = true
                mBinding.contentView.isVisible = false
                mBinding.showMoreClickableArea.setOnClickListener(null)
            }
            LeaderboardPreviewState.Disabled -> {
                // Hides both inner views, while this view itself stays visible.
                mBinding.emptyView.isVisible = false
                mBinding.contentView.isVisible = false
                mBinding.showMoreClickableArea.setOnClickListener(null)
            }
        }
    }

    /**
     * Slots beyond the list size receive null, which hides them; with two users, the third wrapper
     * is hidden.
     */
    private fun inflateUserRanks(leaderList: LeaderboardPreviewState.Leaderboard) {
        updatePreview(
            mBinding.user1PreviewWrapper,
            mBinding.selectedBackground1,
            mBinding.user1Preview,
            leaderList.users.getOrNull(0)
        )
        updatePreview(
            mBinding.user2PreviewWrapper,
            mBinding.selectedBackground2,
            mBinding.user2Preview,
            leaderList.users.getOrNull(1)
        )
        updatePreview(
            mBinding.user3PreviewWrapper,
            mBinding.selectedBackground3,
            mBinding.user3Preview,
            leaderList.users.getOrNull(2)
        )
    }

    private fun updatePreview(
        userPreviewWrapper: View,
        selectedBackground: View,
        userPreview: ItemUserRankBinding,
        user: UserRankState?
    ) {
        if (user != null) {
            // With a largest position of 120, position 7 becomes "7" followed by two en spaces,
            // matching the three characters of "120".
            userPreviewWrapper.isVisible = true
            // Pad with en spaces to the width of the largest position so the columns line up
            userPreview.position.text = user.position.toString().padEnd(mMaxPosition.toString().length, '\u2002')
            userPreview.avatar.setImageLoader(mAvatarImageLoader)
            userPreview.avatar.update(AvatarView.State(user.avatarUrl, user.name))
            userPreview.name.text = user.name
            // Phone layouts show points and badges in one description line, while other layouts
            // have separate count fields. This is why each of these binding fields is nullable and
            // set with a safe call.
            if (context.isPhoneLayout()) {
                userPreview.description?.text = getRankPointsString(user.points, user.badges)
            } else {
                userPreview.pointsCount?.text = user.points.toString()
                userPreview.badgesCount?.text = user.badges.toString()
            }
            selectedBackground.isVisible = user.isSelected
        } else {
            userPreviewWrapper.isVisible = false
            // Clears the highlight as well, so a slot emptied after an earlier update shows none.
            selectedBackground.isVisible = false
        }
    }

    /**
     * Each plural picks its form from the count and formats that same count, and the two parts are
     * joined with " | ".
     */
    private fun getRankPointsString(pointsCount: Int, badgesCount: Int) =
        resources.getQuantityString(
            com.torleno.islearn.coreres.R.plurals.unsigned_points_item,
            pointsCount,
            pointsCount
        ) + " | " +
                resources.getQuantityString(
                    com.torleno.islearn.coreres.R.plurals.badges_item,
                    badgesCount,
                    badgesCount
                )

}
