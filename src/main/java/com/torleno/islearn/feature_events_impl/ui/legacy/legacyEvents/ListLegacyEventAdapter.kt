/*
 * Feeds a RecyclerView from a replaceable list of event view states. Each row is inflated from
 * item_event and bound by its holder. Taps come back here as positions and run the matching item's
 * own action.
 */
package com.torleno.islearn.feature_events_impl.ui.legacy.legacyEvents

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.feature_events_impl.R

class ListLegacyEventAdapter : RecyclerView.Adapter<ListLegacyEventViewHolder>() {
    private var mEvents: List<ListEventViewState> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListLegacyEventViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_event, parent, false)
        return ListLegacyEventViewHolder(view, this::onClickEventAt)
    }

    override fun getItemCount() = mEvents.size

    override fun onBindViewHolder(holder: ListLegacyEventViewHolder, position: Int) {
        holder.bind(mEvents[position])
    }

    fun update(events: List<ListEventViewState>) {
        mEvents = events
        // The whole list is redrawn on every update, since no finer change information is given.
        notifyDataSetChanged()
    }

    /**
     * The sealed base declares no listener, so the when reaches it per subtype; the position comes
     * from the holder's click handler.
     */
    private fun onClickEventAt(position: Int) {
        val event = mEvents[position]
        when (event) {
            is ListEventViewState.WebinarViewState -> event.onClickListener()
            is ListEventViewState.MeetingViewState -> event.onClickListener()
        }
    }
}
