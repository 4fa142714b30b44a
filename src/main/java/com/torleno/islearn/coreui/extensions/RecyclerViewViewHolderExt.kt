package com.torleno.islearn.coreui.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getAdapterPositionSafely(action: Int.() -> Unit) {
    // A holder without a position, where bindingAdapterPosition is -1, gets no action.
    if (bindingAdapterPosition >= 0) {
        bindingAdapterPosition.action()
    }
}
