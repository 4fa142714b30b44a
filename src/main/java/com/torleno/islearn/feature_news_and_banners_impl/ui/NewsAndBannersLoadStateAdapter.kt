/*
 * Shows the footer item of a paged news list while the next page is loading or has failed, and
 * offers a retry. Paging's LoadStateAdapter asks getStateViewType for a view type, then
 * onCreateViewHolder builds a spinner or an error row, and onBindViewHolder forwards the state to
 * that holder. NotLoading is rejected with an exception in both places, because the base adapter
 * by default only shows its item for Loading and Error.
 */
package com.torleno.islearn.feature_news_and_banners_impl.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.databinding.ItemPaginationErrorBinding
import com.torleno.islearn.core_ui_kit.databinding.ItemPaginationPreloaderBinding
import com.torleno.islearn.feature_news_and_banners_impl.R

/**
 * onRetryClicked is handed to every error row, so one callback serves all retry taps.
 */
class NewsAndBannersLoadStateAdapter(
    private val onRetryClicked: () -> Unit,
) : LoadStateAdapter<NewsAndBannersLoadStateAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (loadState) {
            is LoadState.NotLoading -> error("Not supported")
            is LoadState.Error -> ErrorViewHolder(
                binding = ItemPaginationErrorBinding.inflate(inflater, parent, false),
                onRetryClicked = onRetryClicked,
            )
            LoadState.Loading -> ProgressViewHolder(
                binding = ItemPaginationPreloaderBinding.inflate(inflater, parent, false),
            )
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    /**
     * Giving the two states different view types stops RecyclerView from reusing a spinner holder
     * for an error row, or an error holder for a spinner.
     */
    override fun getStateViewType(loadState: LoadState): Int {
        return when (loadState) {
            is LoadState.NotLoading -> error("Not supported")
            LoadState.Loading -> PROGRESS
            is LoadState.Error -> ERROR
        }
    }

    abstract inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The default does nothing, so the spinner row needs no binding.
         */
        open fun bind(loadState: LoadState) = Unit
    }

    inner class ProgressViewHolder(
        binding: ItemPaginationPreloaderBinding,
    ) : ItemViewHolder(binding.root)

    inner class ErrorViewHolder(
        private val binding: ItemPaginationErrorBinding,
        private val onRetryClicked: () -> Unit,
    ) : ItemViewHolder(binding.root) {

        /**
         * The error details in loadState are ignored: the row always shows the same fixed message.
         * The click listener is set again on each bind, which replaces the previous one.
         */
        override fun bind(loadState: LoadState) {
            binding.apply {
                errorText.setText(R.string.news_error_loading)
                retry.setOnClickListener { onRetryClicked() }
            }
        }
    }

    private companion object {
        private const val ERROR = 1
        private const val PROGRESS = 0
    }
}
