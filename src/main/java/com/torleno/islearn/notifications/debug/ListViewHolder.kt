/*
 * Row holder that shows a notification type name and forwards clicks on clickableArea as
 * positions.
 */
package com.torleno.islearn.notifications.debug

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationType

internal class ListViewHolder(
        view: View,
        onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(view) {

    init {
        // adapterPosition is read at click time, so it follows the row's current position rather
        // than the one it had when created.
        view.findViewById<FrameLayout>(R.id.clickableArea).setOnClickListener {
            onClick(adapterPosition)
        }
    }

    fun bind(type: NotificationType) {
        itemView.findViewById<TextView>(R.id.title).also {
            it.text = type.name
        }
    }

}
