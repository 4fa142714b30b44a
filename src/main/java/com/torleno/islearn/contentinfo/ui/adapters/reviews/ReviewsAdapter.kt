/*
 * Shows a list of reviews in a RecyclerView. Each row gets a ReviewsViewHolder built from the
 * item_review layout, along with the image loader and the two menu callbacks. Callers push a whole
 * new list through refresh, and binding reads rows by position from the adapter's own copy.
 */
package com.torleno.islearn.contentinfo.ui.adapters.reviews

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.view.ratecourse.ReviewEditViewState
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_reviews_api.domain.Review

class ReviewsAdapter(
        private val imageLoader: IImageLoader,
        private val onMenuEditClick: ((ReviewEditViewState) -> Unit),
        private val onMenuDeleteClick: ((String) -> Unit)):
    RecyclerView.Adapter<ReviewsViewHolder>() {

    private val mReviews = mutableListOf<Review>()

    /**
     * Copies the given reviews into mReviews, so later changes to the caller's list do not reach
     * the rows until refresh is called again.
     */
    fun refresh(reviews: List<Review>) {
        mReviews.apply {
            clear()
            addAll(reviews)
        }
        // Redraws every row, because no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewsViewHolder {
        return ReviewsViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_review, parent, false),
                imageLoader,
                onMenuEditClick,
                onMenuDeleteClick
        )
    }

    override fun getItemCount(): Int {
        return mReviews.size
    }

    override fun onBindViewHolder(holder: ReviewsViewHolder, position: Int) {
        holder.bind(mReviews[position])
    }
}
