/*
 * Groupie item that puts plain text into a card's subtitle grid.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.training

import android.view.View
import android.widget.TextView
import com.torleno.islearn.feature_events_impl.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * The holder builds this either from the several-sessions label or from the bare category name,
 * which it uses when no instructor is known.
 */
class ItemSubtitleText(
    private val text: String
) : Item<ItemSubtitleText.ViewHolder>() {

    override fun getLayout() = R.layout.item_catalog_training_subtitle_text

    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.text).text = text
    }

    class ViewHolder(view: View) : GroupieViewHolder(view) {
    }
}
