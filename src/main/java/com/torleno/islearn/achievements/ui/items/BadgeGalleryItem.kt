/*
 * List item that shows one badge as a card sized from the screen's dimensions. getViewHolder fixes
 * the card's width and height from the display metrics and the layout kind before the holder is
 * made. bindView then fills the title and description, loads the icon through the caller's image
 * request, and sends clicks on the info button to the supplied callback. The image request comes
 * from the caller; here it only receives the URL and the target view.
 */
package com.torleno.islearn.achievements.ui.items

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.ui.adapters.BadgeCardViewHolder
import com.bumptech.glide.RequestBuilder
import com.torleno.islearn.coreui.extensions.isLandscape
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.mikepenz.fastadapter.items.AbstractItem

class BadgeGalleryItem(
    private val title: String,
    private val description: String?,
    private val iconUrl: String?,
    private val glideRequest: RequestBuilder<Drawable>,
    private val onButtonClick: () -> Unit
) : AbstractItem<BadgeCardViewHolder>() {

    override val type: Int
        get() = R.id.fastadapter_badge_info_item_id

    override val layoutRes: Int
        get() = R.layout.badge_info_item

    override fun getViewHolder(view: View): BadgeCardViewHolder {
        val viewContext: Context = view.context
        val resources: Resources = viewContext.resources
        val dm: DisplayMetrics = resources.displayMetrics
        // For a 1000 x 2000 px display, a phone layout gives height 1400 and width 700. A
        // non-phone portrait layout gives 1600 and 800. In non-phone landscape the width equals
        // the height, so the card is square.
        val viewRatio: Float =
            if (viewContext.isPhoneLayout()) DEFAULT_ITEM_VIEW_RATIO else WIDE_ITEM_VIEW_RATIO
        val viewHeight: Int = (dm.heightPixels * viewRatio).toInt()
        val viewWidth: Int = if (!viewContext.isPhoneLayout() && viewContext.isLandscape())
            viewHeight
        else
            (dm.widthPixels * viewRatio).toInt()
        val layoutParams = RecyclerView.LayoutParams(
            viewWidth,
            viewHeight
        )
        view.layoutParams = layoutParams
        return BadgeCardViewHolder(view)
    }

    override fun bindView(holder: BadgeCardViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.tvBadgeTitle.text = title
        holder.tvBadgeDescription.text = description
        glideRequest.load(iconUrl).into(holder.imgBadge)

        holder.btnBadgeInfo.setOnClickListener {
            onButtonClick()
        }
    }

    private companion object {
        const val DEFAULT_ITEM_VIEW_RATIO: Float = 0.7F
        const val WIDE_ITEM_VIEW_RATIO: Float = 0.8F
    }
}
