/*
 * RecyclerView adapter over the Notifications list: each row shows a constructor's type name, and
 * a click looks up the constructor at that position and passes it to onItemClickListener.
 */
package com.torleno.islearn.notifications.debug

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.notifications.R

internal class ListAdapter(
        private val onItemClickListener: (IPushNotificationConstructor) -> Unit
) : RecyclerView.Adapter<ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification_constructor, parent, false)
            // The holder reports only a position, which is resolved against Notifications at click
            // time.
            return ListViewHolder(v) { position -> onItemClickListener(Notifications[position]) }
    }

    override fun getItemCount() = Notifications.list.size

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.bind(Notifications[position].type)
    }
}
