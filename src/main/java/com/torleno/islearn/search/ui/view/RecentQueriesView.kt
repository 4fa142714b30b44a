/*
 * Lists recent search queries under a title row, and hides the title when there are no queries.
 * The adapter is attached when the view joins a window. update either clears the list or stores
 * the state's click handler and shows its queries. A click travels from the adapter through
 * onItemClick to whichever handler was stored last.
 */
package com.torleno.islearn.search.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.search.R
import com.torleno.islearn.search.ui.adapters.StringListAdapter

class RecentQueriesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    private val mAdapter = StringListAdapter(
            itemLayoutId = R.layout.lay_recent_queries_item,
            textViewId = R.id.queryText,
            clickableAreaId = R.id.clickableArea,
            clickListener = this@RecentQueriesView::onItemClick,
            headerItemLayoutId = R.layout.lay_recent_queries_title,
            showHeaderForEmptyList = false
    )

    /**
     * Starts as a no-op. An Empty state does not reset it, so it keeps the last handler given.
     */
    private var mOnItemClickListener: (query: String) -> Unit = {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The adapter is assigned on every attach rather than at construction.
        this.adapter = mAdapter
    }

    fun update(viewState: RecentQueriesViewState) {
        when (viewState) {
            is RecentQueriesViewState.Empty -> {
                mAdapter.update(listOf())
            }
            is RecentQueriesViewState.RecentQueries -> {
                mOnItemClickListener = viewState.clickListener
                mAdapter.update(viewState.queries)
            }
        }.exhaustive
    }

    private fun onItemClick(query: String) = mOnItemClickListener(query)
}
