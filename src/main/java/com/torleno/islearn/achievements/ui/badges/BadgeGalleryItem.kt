/*
 * A FastAdapter list item that shows one badge as a large card. When a holder is created, the card
 * is sized from the screen: the height is a fraction of the screen height, and the width is a
 * fraction of the screen width. On non-phone layouts in landscape, the width equals the height.
 * Binding fills in the title and description, loads the icon through the given Glide request, and
 * connects the info button to the callback.
 */
package com.torleno.islearn.achievements.ui.badges

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.isLandscape
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.mikepenz.fastadapter.items.AbstractItem

class BadgeGalleryItem(
    private val title: String,
    private val description: String?,
    private val iconUrl: String?,
    private val glideRequest: RequestBuilder<Drawable>,
    private val onButtonClick: () -> Unit

) : AbstractItem<BadgeGalleryItem, BadgeCardViewHolder>() {

    companion object {
        private const val DEFAULT_ITEM_VIEW_RATIO = 0.7f
        private const val WIDE_ITEM_VIEW_RATIO = 0.8f
    }

    override fun getType(): Int = R.id.fastadapter_badge_info_item_id

    override fun getLayoutRes(): Int = com.torleno.islearn.achievements.R.layout.badge_info_item

    override fun getViewHolder(view: View): BadgeCardViewHolder {
        val context = view.context
        val displayMetrics = context.resources.displayMetrics
        val itemViewRatio =
            if (context.isPhoneLayout()) DEFAULT_ITEM_VIEW_RATIO else WIDE_ITEM_VIEW_RATIO
        // For example, on a 2000 px tall screen a phone layout gives 0.7 × 2000 = 1400 px, and a
        // wider layout gives 0.8 × 2000 = 1600 px.
        val itemHeight = (displayMetrics.heightPixels * itemViewRatio).toInt()
        // Tablets in landscape get square cards
        val itemWidth = if (context.isPhoneLayout() || !context.isLandscape) {
            (displayMetrics.widthPixels * itemViewRatio).toInt()
        } else {
            itemHeight
        }
        // The size is set once for each created holder, not on each bind.
        view.layoutParams = RecyclerView.LayoutParams(itemWidth, itemHeight)
        return BadgeCardViewHolder(view)
    }

    override fun bindView(holder: BadgeCardViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.tvBadgeTitle.text = title
        // A null description leaves the text view empty.
        holder.tvBadgeDescription.text = description

        glideRequest
            .load(iconUrl)
            .into(holder.imgBadge)

        // The listener is replaced on each bind, so a recycled holder calls this item's callback
        // and not that of the item it showed before.
        holder.btnBadgeInfo.setOnClickListener {
            onButtonClick()
        }
    }
}
