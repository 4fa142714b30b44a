/*
 * Groupie item that shows the first category name plus a "+N" counter for the remaining
 * categories. The counter always calls onClick. The name calls onClick only when there are extra
 * categories.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.adapter

import android.view.View
import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.ItemTrainingSubtitleCategoryBinding
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ItemSubtitleCategory(
    private val categoryName: String,
    private val counter: Int,
    private val onClick: () -> Unit
) : Item<ItemSubtitleCategory.ViewHolder>() {

    override fun getLayout() = R.layout.item_training_subtitle_category

    override fun createViewHolder(itemView: View) = ViewHolder(ItemTrainingSubtitleCategoryBinding.bind(itemView))

    override fun bind(viewHolder: ViewHolder, position: Int) {
        with(viewHolder.binding) {
            category.text = categoryName
            // Shows for positive counts only, so both 0 and -1 from the view holder hide the
            // counter.
            counter.isVisible = this@ItemSubtitleCategory.counter > 0
            // The counter text is built from plus_counter_template on every bind, even while the
            // counter is hidden.
            counter.text = root.context.expandTemplateToString(com.torleno.islearn.coreres.R.string.plus_counter_template) {
                replaceToNumber("count", this@ItemSubtitleCategory.counter)
            }
            counter.onClick {
                onClick()
            }
            // Rows are recycled, so when there are no extra categories the else branch passes null
            // rather than leaving whatever handler an earlier bind put on the name.
            if (this@ItemSubtitleCategory.counter > 0) {
                category.onClick {
                    onClick()
                }
            } else {
                category.onClick(null)
            }
        }
    }

    class ViewHolder(val binding: ItemTrainingSubtitleCategoryBinding) : GroupieViewHolder(binding.root)
}
