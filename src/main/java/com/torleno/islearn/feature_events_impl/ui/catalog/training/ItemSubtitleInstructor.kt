/*
 * Groupie item that shows an instructor's name in a card's subtitle grid. It is used only when the
 * first available session has an instructor, and it is always followed by a category item.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.training

import android.view.View
import android.widget.TextView
import com.torleno.islearn.feature_events_impl.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ItemSubtitleInstructor(
    private val instructorName: String
) : Item<ItemSubtitleInstructor.ViewHolder>() {

    override fun getLayout() = R.layout.item_catalog_training_subtitle_instructor

    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.instructor).text = instructorName
    }

    class ViewHolder(view: View) : GroupieViewHolder(view) {
    }
}
