/*
 * Holds the rows of a homework attempts list: one duration widget row at position 0, then the
 * pending attempt if there is one, then the previous attempts. updateAttempts replaces all attempt
 * rows, and updateDurationView swaps only the first row. Both report their changes to RecyclerView
 * as position ranges rather than refreshing the whole list. A click on an attempt row is passed to
 * the constructor callback with that row's data.
 */
package com.torleno.islearn.contentinfo.ui.homework

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.view.duration.DurationViewState
import com.torleno.islearn.coreutils.exhaustive

class AttemptsAdapter(private val onClickListener: (AttemptUIData) -> Unit) : RecyclerView.Adapter<AttemptViewHolder>() {

    companion object {
        private const val TYPE_DURATION_VIEW = 0
        private const val TYPE_ATTEMPT = 1
    }

    private sealed class Item(val type: Int) {
        class DurationView(val state: DurationViewState) : Item(TYPE_DURATION_VIEW)

        class Attempt(val data: AttemptUIData) : Item(TYPE_ATTEMPT)
    }

    // The first item is always the duration view, attempts follow it
    private var mItems: MutableList<Item> = mutableListOf(Item.DurationView(DurationViewState.Hidden))

    fun updateAttempts(pending: AttemptUIData?, previous: List<AttemptUIData>) {
        val oldSize = mItems.size
        // The current duration row is kept, so replacing the attempts does not lose the last
        // duration state.
        mItems = mutableListOf(mItems[0])
        mItems.addAll(listOfNotNull(pending).map(Item::Attempt))
        mItems.addAll(previous.map(Item::Attempt))
        // Position 0 is left out, so the duration view is not rebound when attempts change. Rows
        // past the shorter of the old and new lists are reported as inserted or removed.
        notifyItemRangeChanged(1, minOf(oldSize, mItems.size) - 1)
        // Example: going from 4 rows to 2 marks row 1 as changed and removes rows 2 and 3; going
        // from 1 row to 3 changes no rows and inserts rows 1 and 2.
        if (mItems.size > oldSize) notifyItemRangeInserted(oldSize, mItems.size - oldSize)
        else notifyItemRangeRemoved(mItems.size, oldSize - mItems.size)
    }

    fun updateDurationView(viewState: DurationViewState) {
        mItems[0] = Item.DurationView(viewState)
        notifyItemChanged(0)
    }

    override fun getItemViewType(position: Int) = mItems[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttemptViewHolder {
        // Any view type other than the duration type inflates the attempt layout.
        val layout = when (viewType) {
            TYPE_DURATION_VIEW -> R.layout.item_homework_duration_view
            else               -> R.layout.item_homework_attempt
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        return AttemptViewHolder(view)
    }

    override fun onBindViewHolder(holder: AttemptViewHolder, position: Int) {
        when (val item = mItems[position]) {
            is Item.DurationView -> holder.bindDuration(item.state)
            is Item.Attempt      -> holder.bindAttempt(item.data) { onClickListener(item.data) }
        }.exhaustive
    }

    override fun getItemCount() = mItems.size
}
