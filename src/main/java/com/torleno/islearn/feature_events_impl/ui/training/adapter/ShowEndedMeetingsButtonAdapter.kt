/*
 * Shows exactly one row, inflated from item_show_ended_meetings, and clicking it calls the onClick
 * callback given to the constructor. It holds no data.
 */
package com.torleno.islearn.feature_events_impl.ui.training.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_events_impl.R

class ShowEndedMeetingsButtonAdapter(
    private val onClick: () -> Unit
) : RecyclerView.Adapter<ShowEndedMeetingsButtonAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_show_ended_meetings, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind sets a new listener that replaces the old one, so a click never triggers
        // onClick twice.
        holder.itemView.setOnClickListener { onClick() }
    }

    /**
     * The count is always 1, so this adapter offers no way to hide the button.
     */
    override fun getItemCount() = 1

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
