/*
 * Groupie list row that shows one badge preview: a title, a round icon loaded through the supplied
 * Glide request, and a clickable area that forwards taps to the supplied callback. Groupie takes
 * the layout from getLayout, wraps it with createViewHolder and calls bind each time the row is
 * shown. Every bind writes all of the view's state from this item's fields, so a recycled view
 * keeps nothing from its last item.
 */
package com.torleno.islearn.feature_account_impl.ui.profileItems

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.RequestBuilder
import com.torleno.islearn.feature_account_impl.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

import de.hdodenhof.circleimageview.CircleImageView

class ItemBadgePreview(
    private val id: Long,
    private val title: String,
    private val badgeUrl: String?,
    private val isLast: Boolean,
    private val imageLoaderRequest: RequestBuilder<Drawable>,
    private val onClickListener: () -> Unit
) : Item<ItemBadgePreview.BadgePreviewViewHolder>() {

    /**
     * Groupie uses this id as the row's identity when it compares items.
     */
    override fun getId(): Long = id
    override fun createViewHolder(itemView: View) = BadgePreviewViewHolder(itemView)
    override fun getLayout() = R.layout.item_badge_preview

    override fun bind(viewHolder: BadgePreviewViewHolder, position: Int) = with(viewHolder.itemView) {

        findViewById<TextView>(R.id.title).text = title

        findViewById<CircleImageView>(R.id.icon).let {
            val params = it.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                // Both branches assign a margin, so a recycled icon that was last before gets its
                // margin back. The last badge has no trailing gap, and the others are spaced by
                // the shared preview margin dimension.
                params.marginEnd = if (isLast) {
                    0
                } else {
                    resources.getDimensionPixelSize(R.dimen.profile_certificate_preview_margin)
                }
            }
            // Setting layoutParams again makes the view lay itself out with the new margin.
            // Changing the object alone would not do that.
            it.layoutParams = params
        }

        // The default badge drawable stays in the icon until the image at badgeUrl has loaded.
        imageLoaderRequest
            .load(badgeUrl)
            .placeholder(R.drawable.ic_badge_default)
            .into(findViewById<CircleImageView>(R.id.icon))

        findViewById<FrameLayout>(R.id.clickableArea).setOnClickListener { onClickListener.invoke() }
    }

    class BadgePreviewViewHolder(view: View) : GroupieViewHolder(view)
}
