package com.torleno.islearn.feature_birthdays_impl.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_birthdays_impl.presentation.Item

internal abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: Item)

    /**
     * [payloads] as the adapter got them: their first is BirthdaysDiffUtil's list of changes.
     */
    abstract fun bind(item: Item, payloads: List<Any>)
}
