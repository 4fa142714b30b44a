/*
 * Renders a leaderboard preview of up to three ranked rows from a LeaderboardPreviewViewState,
 * showing the empty view, the content rows, or neither. onFinishInflate inflates the layout and
 * collects each row's position and badge-count views, and onMeasure needs those lists, so the view
 * assumes that inflation has run. update fills the rows from the user list, hides rows that have
 * no user, and wires the show-more area only for ShowLeaderboard. After each measure pass, the
 * position column and the badge column are each pinned to their widest cell so the rows line up.
 */
package com.torleno.islearn.feature_account_impl.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.ui.resources.ProfileStringPreparer
import kotlinx.android.synthetic.main.view_rank_preview.view.*

class LeaderboardPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    // Handed to each row's AvatarView on every bind and may be null, so a loader set after a bind
    // takes effect only on the next update.
    private var avatarImageLoader: IImageLoader? = null

    // Position views of rows one to three, in order, sized together by setCommonWidth.
    private lateinit var positionView: List<View>
    // Badge-count views of the three rows; an entry is null when the inflated row has no
    // badgesCount id.
    private lateinit var badgesView: List<View>

    override fun onFinishInflate() {
        super.onFinishInflate()

        // attachToRoot is true, so the layout becomes this view's child and the synthetic
        // userPreview1..3 lookups below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.view_rank_preview, this, true)

        positionView = listOf(
            userPreview1.findViewById<TextView>(R.id.position),
            userPreview2.findViewById<TextView>(R.id.position),
            userPreview3.findViewById<TextView>(R.id.position),
        )
        badgesView = listOf(
            userPreview1.findViewById<TextView>(R.id.badgesCount),
            userPreview2.findViewById<TextView>(R.id.badgesCount),
            userPreview3.findViewById<TextView>(R.id.badgesCount),
        )
    }

    fun setAvatarImageLoader(loader: IImageLoader?) {
        avatarImageLoader = loader
    }

    fun update(viewState: LeaderboardPreviewViewState) {
        when (viewState) {
            // Clearing the listener stops the area from forwarding taps to a lambda left over from
            // an earlier ShowLeaderboard.
            LeaderboardPreviewViewState.Hidden -> {
                emptyView.gone()
                contentView.gone()
                showMoreClickableArea.setOnClickListener(null)
            }
            LeaderboardPreviewViewState.Empty -> {
                emptyView.visible()
                contentView.gone()
                showMoreClickableArea.setOnClickListener(null)
            }
            is LeaderboardPreviewViewState.ShowLeaderboard -> {
                emptyView.gone()
                contentView.visible()
                inflateUserRanks(viewState)
                // Each update replaces the listener, so taps always call the lambda of the latest
                // state.
                showMoreClickableArea.setOnClickListener {
                    viewState.onClickListener()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children must be measured first, because setCommonWidth reads measuredWidth; the widths
        // it writes apply on a following layout pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        positionView.setCommonWidth()
        badgesView.setCommonWidth()
    }

    // Rows map to list indexes 0 to 2, and users past the third are ignored; for example, a
    // two-user list fills rows one and two and hides row three.
    private fun inflateUserRanks(viewState: LeaderboardPreviewViewState.ShowLeaderboard) {
        viewState.apply {
            updateUserPreview(userPreview1, selectedBackground1, users.getOrNull(0))
            updateUserPreview(userPreview2, selectedBackground2, users.getOrNull(1))
            updateUserPreview(userPreview3, selectedBackground3, users.getOrNull(2))
        }
    }

    private fun updateDescription(view: View, pointsCount: Int, badgesCount: Int) {
        // Phone layouts show one combined points-and-badges string, while other layouts show the
        // two numbers in separate fields; safe calls skip any field the row lacks.
        if (context.isPhoneLayout) {
            val description = view.findViewById<TextView>(R.id.description)
            description?.text =
                ProfileStringPreparer.getRankPointsString(resources, pointsCount, badgesCount)
        } else {
            val points = view.findViewById<TextView>(R.id.pointsCount)
            points?.text = pointsCount.toString()
            val badges = view.findViewById<TextView>(R.id.badgesCount)
            badges?.text = badgesCount.toString()
        }
    }

    private fun updateUserPreview(preview: FrameLayout, selectedBackground: FrameLayout, user: UserRankViewState?) {
        user?.let {
            preview.visible()
            selectedBackground.visible()
            preview.findViewById<TextView>(R.id.position).apply {
                // For example, position 3 is shown as "3.".
                text = "${it.position}."
            }
            preview.findViewById<AvatarView>(R.id.avatar).apply {
                setImageLoader(avatarImageLoader)
                update(AvatarView.ViewState(it.avatarUrl, it.name))
            }
            preview.findViewById<TextView>(R.id.name).apply {
                text = it.name
            }
            updateDescription(preview, it.points, it.badges)
            // This overrides the visible() above, so the highlight stays only on the selected
            // user's row.
            selectedBackground.visibleIfOrGone(it.isSelected)
        } ?: run {
            // A missing user hides both the row and its highlight.
            preview.gone()
            selectedBackground.gone()
        }
    }

    // Gives every view of the column the width of the widest one
    private fun List<View>.setCommonWidth() {
        // Returns when the first entry is null, as with rows that lack the id; the later entries
        // are still null-checked one by one.
        if (getOrNull(0) == null) return

        // Null entries count as 0; for example, widths 40, 56 and 48 give all three cells a width
        // of 56.
        val maxWidth = maxOf(
            getOrNull(0)?.measuredWidth ?: 0,
            getOrNull(1)?.measuredWidth ?: 0,
            getOrNull(2)?.measuredWidth ?: 0,
        )

        getOrNull(0)?.apply {
            layoutParams = layoutParams.apply {
                // Only ConstraintLayout params get the new width, but the params are reassigned in
                // every case.
                if (this is ConstraintLayout.LayoutParams) width = maxWidth
            }
        }

        getOrNull(1)?.apply {
            layoutParams = layoutParams.apply {
                if (this is ConstraintLayout.LayoutParams) width = maxWidth
            }
        }

        getOrNull(2)?.apply {
            layoutParams = layoutParams.apply {
                if (this is ConstraintLayout.LayoutParams) width = maxWidth
            }
        }
    }
}
