/*
 * Binds one legacy event row and reports taps on its clickable area back to the adapter as
 * positions. The click listener is attached once, at creation. bind runs for each position and
 * fills the title, type label, date, time and description, then colours the marker by event kind.
 * The time and description views are hidden when their text is blank.
 */
package com.torleno.islearn.feature_events_impl.ui.legacy.legacyEvents

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.feature_events_impl.R


class ListLegacyEventViewHolder(view: View, onClickListener: (Int) -> Unit) :
    RecyclerView.ViewHolder(view) {
    init {
        itemView.findViewById<FrameLayout>(R.id.clickableArea).setOnClickListener {
            // adapterPosition is NO_POSITION while the item is being removed or a layout is
            // pending, so such taps are dropped instead of indexing the list.
            val adapterPos = adapterPosition
            if (adapterPos != RecyclerView.NO_POSITION) {
                onClickListener(adapterPos)
            }
        }
    }

    /**
     * Both branches fill the same views; only the type string and the marker background differ
     * between webinar and meeting.
     */
    fun bind(viewState: ListEventViewState) {
        when (viewState) {
            is ListEventViewState.WebinarViewState -> {
                itemView.findViewById<TextView>(R.id.title).text = viewState.title
                itemView.findViewById<TextView>(R.id.type).setText(R.string.event_type_webinar)
                bindTime(itemView, viewState.time)
                itemView.findViewById<TextView>(R.id.dateDay).text = viewState.day
                itemView.findViewById<TextView>(R.id.dateMonth).text = viewState.month
                bindDescription(itemView.findViewById(R.id.description), viewState.description)
                itemView.findViewById<View>(R.id.eventMarker).setBackgroundResource(R.drawable.background_event_marker_webinar)
            }

            is ListEventViewState.MeetingViewState -> {
                itemView.findViewById<TextView>(R.id.title).text = viewState.title
                itemView.findViewById<TextView>(R.id.type)
                    .setText(R.string.event_type_offline_meeting)
                bindTime(itemView, viewState.time)
                itemView.findViewById<TextView>(R.id.dateDay).text = viewState.day
                itemView.findViewById<TextView>(R.id.dateMonth).text = viewState.month
                bindDescription(itemView.findViewById(R.id.description), viewState.description)
                itemView.findViewById<View>(R.id.eventMarker).setBackgroundResource(R.drawable.background_event_marker_meeting)
            }
        }
    }

    /**
     * Icon and text follow one rule: a time that is empty or only spaces hides both, so no bare
     * clock icon shows.
     */
    private fun bindTime(itemView: View, viewState: String) {
        itemView.findViewById<ImageView>(R.id.timeIcon).visibility =
            if (viewState.isNotBlank()) VISIBLE else GONE

        itemView.findViewById<TextView>(R.id.time).visibility =
            if (viewState.isNotBlank()) VISIBLE else GONE

        // The text is set even when hidden, so a recycled row keeps no stale time.
        itemView.findViewById<TextView>(R.id.time).text = viewState
    }

    private fun bindDescription(textView: TextView, description: String) {
        // On a phone layout the description is hidden whatever its text; otherwise only blank text
        // hides it.
        if (textView.context.isPhoneLayout()) {
            textView.visibility = GONE
        } else {
            textView.visibility =
                if (description.isNotBlank()) VISIBLE else GONE

            textView.text = description
        }
    }
}
