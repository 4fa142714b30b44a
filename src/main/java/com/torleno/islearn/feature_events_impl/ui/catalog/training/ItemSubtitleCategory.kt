/*
 * Groupie item that shows a training's category name as one cell of a card's subtitle grid.
 * CatalogTrainingViewHolder adds it next to the sessions label or the instructor.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.training

import android.view.View
import android.widget.TextView
import com.torleno.islearn.feature_events_api.CategoryName
import com.torleno.islearn.feature_events_impl.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ItemSubtitleCategory(
    private val categoryName: CategoryName
) : Item<ItemSubtitleCategory.ViewHolder>() {

    override fun getLayout() = R.layout.item_catalog_training_subtitle_category

    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        // Only the wrapped value of the category name is displayed.
        viewHolder.itemView.findViewById<TextView>(R.id.category).text = categoryName.value
    }

    class ViewHolder(view: View) : GroupieViewHolder(view) {
    }
}
