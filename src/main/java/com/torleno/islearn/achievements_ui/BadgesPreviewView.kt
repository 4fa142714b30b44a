/*
 * Shows a strip of badge previews that switches between hidden, empty and content views based on
 * the state passed to update. The adapter and snap helper last for the life of the view, but the
 * binding is only created in onFinishInflate, so update, the attach callbacks and state saving all
 * need inflation to have happened first. The snap helper is attached when the view is attached to
 * the window and released when it is detached. The first visible item position is saved and
 * restored through a Bundle that wraps the superclass state.
 */
package com.torleno.islearn.achievements_ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.achievements.domain.badges.BadgesPreviewState
import com.torleno.islearn.achievements_ui.databinding.ViewBadgesPreviewBinding
import com.torleno.islearn.achievements_ui.profileItems.ItemBadgePreview
import com.torleno.islearn.coreui.ui.adapters.StartSnapHelper
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class BadgesPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mAdapter = GroupAdapter<GroupieViewHolder>()

    private val mSnapHelper = StartSnapHelper()

    private lateinit var mBinding: ViewBadgesPreviewBinding


    override fun onFinishInflate() {
        super.onFinishInflate()
        mBinding = ViewBadgesPreviewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach, so it clears a fling listener left by an earlier attach
        // before the snap helper is attached.
        mBinding.recyclerView.onFlingListener = null
        mSnapHelper.attachToRecyclerView(mBinding.recyclerView)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching the snap helper releases its listeners from the recycler view, and
        // onAttachedToWindow attaches it again.
        mSnapHelper.attachToRecyclerView(null)
    }

    fun update(state: BadgesPreviewState) {
        when (state) {

            // Disabled and Loading hide both views, so neither the empty message nor earlier
            // badges stay on screen.
            BadgesPreviewState.Disabled, BadgesPreviewState.Loading -> {
                mBinding.emptyView.visibility = View.GONE
                mBinding.contentView.visibility = View.GONE
            }


            BadgesPreviewState.Empty -> {
                mBinding.emptyView.visibility = View.VISIBLE
                mBinding.contentView.visibility = View.GONE
            }

            is BadgesPreviewState.Badges -> {
                val badges = state.badges
                mBinding.emptyView.visibility = View.GONE
                mBinding.contentView.visibility = View.VISIBLE

                // isLast is true only for the final badge, and every item gets the same show-more
                // callback. Groupie's update compares the new list with the current one.
                mAdapter.update(
                    badges.mapIndexed { index, badge ->
                        ItemBadgePreview(
                            id = badge.id,
                            title = badge.title,
                            badgeUrl = badge.iconUrl,
                            isLast = index == badges.lastIndex,
                            onClickListener = state.showMoreClickListener
                        )
                    }
                )

                // For an othersCount of 5, the label reads the show-more text followed by " +5". A
                // count of zero or less uses the plain text.
                if (state.othersCount > 0) {
                    val text = resources.getText(R.string.show_more_achievements)
                    mBinding.showMore.text = "$text +${state.othersCount}"
                } else {
                    mBinding.showMore.setText(R.string.show_more_achievements)
                }

                mBinding.showMoreClickableArea.setOnClickListener {
                    state.showMoreClickListener.invoke()
                }
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            val bundle = state
            // A Bundle here is taken to be the one written by onSaveInstanceState, and a missing
            // key yields position 0.
            mBinding.recyclerView.scrollToPosition(bundle.getInt(VISIBLE_ITEM_KEY))
            super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE_KEY))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // If the layout manager is not a LinearLayoutManager, position 0 is saved.
        bundle.putInt(
            VISIBLE_ITEM_KEY,
            (mBinding.recyclerView.layoutManager as? LinearLayoutManager)
                ?.findFirstVisibleItemPosition()
                ?: 0
        )
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        return bundle
    }

    companion object {

        private const val SUPER_STATE_KEY = "super_state"
        private const val VISIBLE_ITEM_KEY = "visible_item"
    }
}
