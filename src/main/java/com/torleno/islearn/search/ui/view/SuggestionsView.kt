/*
 * Lists search suggestions with no header row, so adapter positions map directly to list indices.
 * The adapter is attached when the view joins a window. update either clears the list or stores
 * the state's click handler and shows the suggestions. Clicks go from the adapter through
 * onItemClick to the handler stored last.
 */
package com.torleno.islearn.search.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.search.R
import com.torleno.islearn.search.ui.adapters.StringListAdapter

class SuggestionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    private val mAdapter = StringListAdapter(
            itemLayoutId = R.layout.lay_suggestions_item,
            textViewId = R.id.textView,
            clickableAreaId = R.id.clickableArea,
            clickListener = this@SuggestionsView::onItemClick
    )

    /**
     * Starts as a no-op. An Empty state leaves the previous handler in place.
     */
    private var mOnItemClickListener: (query: String) -> Unit = {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.adapter = mAdapter
    }

    fun update(viewState: SuggestionsViewState) {
        when (viewState) {
            is SuggestionsViewState.Empty -> {
                mAdapter.update(listOf())
            }
            is SuggestionsViewState.Suggestions -> {
                mOnItemClickListener = viewState.clickListener
                mAdapter.update(viewState.suggestions)
            }
        }.exhaustive
    }

    private fun onItemClick(query: String) = mOnItemClickListener(query)
}
