/*
 * Fills one review row and, when the review belongs to the current user, offers an edit/delete
 * popup menu. The avatar view gets its image loader once, at construction. bind then resets the
 * text, rating, date, name, avatar and menu each time a recycled holder is shown. Picking a menu
 * item either turns the review into a ReviewEditViewState or passes its id to a callback supplied
 * by the adapter.
 */
package com.torleno.islearn.contentinfo.ui.adapters.reviews

import android.view.View
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.view.ratecourse.ReviewEditViewState
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_reviews_api.domain.Review

import kotlinx.android.synthetic.main.item_review.view.*

import org.threeten.bp.format.DateTimeFormatter

class ReviewsViewHolder(
        itemView: View,
        imageLoader: IImageLoader,
        private val onMenuEditClick: (ReviewEditViewState) -> Unit,
        private val onMenuDeleteClick: (String) -> Unit
    ): RecyclerView.ViewHolder(itemView) {

    init {
        itemView.avatarReview.setImageLoader(imageLoader)
    }

    fun bind(review: Review) {
        itemView.textReview.text = review.text

        itemView.ratingReview.rating = review.rating

        // Shows the date as day.month.four-digit year, or an empty text when the review has no
        // date.
        itemView.dataReview.text = review.date?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) ?: ""

        // Reviews by deleted users show the user_deleted string instead of the stored name.
        itemView.nameReview.text =
                if (review.isUserDeleted) itemView.resources.getString(R.string.user_deleted) else review.userName

        itemView.avatarReview.update(AvatarView.ViewState(review.userAvatarUrl, review.userName))

        // Only the current user's own reviews can be edited or deleted
        if(review.isUserReview) {
            // Both branches set the visibility because holders are reused. INVISIBLE keeps the
            // icon's space, so other rows' layouts stay aligned.
            itemView.popupMenu.visibility = View.VISIBLE
            itemView.popupMenu.setOnClickListener {
                showPopupMenu(it, review)
            }
        } else itemView.popupMenu.visibility = View.INVISIBLE
    }

    private fun showPopupMenu(view: View, review: Review) {
        // A new menu is built on each click and anchored to the tapped icon.
        val popupMenu = PopupMenu(itemView.context, view)
        popupMenu.inflate(R.menu.meny_review)

        popupMenu.setOnMenuItemClickListener {
            // Returning true marks the click as handled. Unknown item ids return false.
            return@setOnMenuItemClickListener when(it.itemId) {
                R.id.editReview -> {
                    onMenuEditClick(ReviewEditViewState(
                            reviewId = review.id,
                            reviewRating = review.rating,
                            reviewText = review.text
                    ))
                    true
                }
                R.id.deleteReview -> {
                    onMenuDeleteClick(review.id)
                    true
                }
                else -> false
            }
        }

        popupMenu.show()
    }
}
