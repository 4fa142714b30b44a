package com.torleno.islearn.coreui.extensions

import androidx.recyclerview.widget.RecyclerView
import android.view.View

fun RecyclerView.ViewHolder.getAdapterPositionSafely(action: Int.() -> Unit) {
    // A holder without a position, where bindingAdapterPosition is -1, gets no action.
    if (bindingAdapterPosition >= 0) {
        bindingAdapterPosition.action()
    }
}

/**
 * Runs [block] on the holder's item view: `fun bind(title: String) = withView { ... }`.
 */
inline fun <T> RecyclerView.ViewHolder.withView(block: View.() -> T): T = itemView.block()
