/*
 * Groupie list item that shows one badge, with its title and image, and reports taps through
 * onClickListener. A full bind sets the title, the image's end margin and the image. When the list
 * diff finds a change, getChangePayload lists the changed fields as Diff values, and the payload
 * bind reapplies only those. isSameAs treats any two badge items as the same item, so differences
 * between them always reach hasSameContentAs and the payload path.
 */
package com.torleno.islearn.achievements_ui.profileItems

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.torleno.islearn.achievements_ui.R
import com.torleno.islearn.achievements_ui.databinding.ItemBadgePreviewBinding
import com.torleno.islearn.coreutils.exhaustive
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

import kotlin.Unit

class ItemBadgePreview(
    private val id: Long,
    private val title: String,
    private val badgeUrl: String?,
    private val isLast: Boolean,
    private val onClickListener: () -> Unit
) : Item<ItemBadgePreview.BadgePreviewViewHolder>() {
    override fun getId(): Long = id

    override fun createViewHolder(itemView: View): BadgePreviewViewHolder {
        val binding = ItemBadgePreviewBinding.bind(itemView)
        return BadgePreviewViewHolder(binding)
    }

    override fun getLayout(): Int = R.layout.item_badge_preview

    override fun bind(viewHolder: BadgePreviewViewHolder, position: Int) {
        setTitle(viewHolder.binding)
        updateLayoutParams(viewHolder.binding)
        updateBadge(viewHolder.binding)
    }

    /**
     * Empty payloads mean a full rebind. Every payload is read; each is a Diff list built in
     * getChangePayload.
     */
    override fun bind(viewHolder: BadgePreviewViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.bind(viewHolder, position, payloads)
            return
        }

        // Several payloads can pile up before one rebind, so the lists are merged. A Diff listed
        // twice only reapplies the same value: payloads [[TITLE], [TITLE, URL]] set the title
        // twice and load the image once.
        val diffs = payloads.filterIsInstance<List<*>>().flatten().filterIsInstance<Diff>()
        diffs.forEach { diff ->
            val q = diff.run {
                when (this) {
                    Diff.TITLE -> setTitle(viewHolder.binding)
                    Diff.IS_LAST -> updateLayoutParams(viewHolder.binding)
                    Diff.URL -> updateBadge(viewHolder.binding)
                }
            }
            // The when is the result of run and is stored in q, so it is an expression and needs a
            // branch for every Diff constant.
            q.exhaustive
        }
        // Rebinding the listener makes taps call this item's onClickListener, not the one from the
        // item last bound to this holder.
        viewHolder.binding.clickableArea.setOnClickListener {
            onClickListener()
        }
    }

    private fun setTitle(binding: ItemBadgePreviewBinding) {
        binding.title.text = title
    }

    private fun updateLayoutParams(binding: ItemBadgePreviewBinding) {
        with(binding) {
            val params = icon.layoutParams as ConstraintLayout.LayoutParams

            // The last badge in the row gets no end margin. Every other badge gets
            // profile_certificate_preview_margin pixels.
            val margin = if (isLast) 0 else {
                binding.root.resources.getDimensionPixelSize(R.dimen.profile_certificate_preview_margin)
            }
            params.marginEnd = margin
            // Assigning the params back makes the view lay out again with the new margin. Changing
            // the field alone does not request a layout.
            icon.layoutParams = params
        }
    }

    private fun updateBadge(binding: ItemBadgePreviewBinding) {
        with(binding) {
            // ic_badge_default is shown until the image at badgeUrl has loaded.
            Glide.with(root.context).asDrawable().load(badgeUrl)
                .placeholder(R.drawable.ic_badge_default)
                .into(icon)

            // This listener is set on a full bind and again after every payload bind.
            binding.clickableArea.setOnClickListener {
                onClickListener()
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Ids are not compared here, so DiffUtil pairs any two badge items and leaves id changes
        // to hasSameContentAs.
        return if (other is ItemBadgePreview) true else super.isSameAs(other)
    }

    /**
     * Content is compared by id, title, badge URL and last flag. A change payload is asked for only when this returns false.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is ItemBadgePreview) return super.hasSameContentAs(other)
        return this.id == other.id && title == other.title && badgeUrl == other.badgeUrl && isLast == other.isLast
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is ItemBadgePreview) {
            return super.getChangePayload(newItem)
        }

        // Example: if the title goes from "Math" to "Science" while the URL and isLast stay the
        // same, the payload is [TITLE], so only the text is set.
        val payload = mutableListOf<Diff>()
        if (title != newItem.title) payload.add(Diff.TITLE)
        if (badgeUrl != newItem.badgeUrl) payload.add(Diff.URL)
        if (isLast != newItem.isLast) payload.add(Diff.IS_LAST)
        // Here title, URL and isLast all match. Since hasSameContentAs returned false, only the id
        // differs, and the base class picks the payload.
        return if (payload.isEmpty()) {
            super.getChangePayload(newItem)
        } else {
            payload
        }
    }

    class BadgePreviewViewHolder(val binding: ItemBadgePreviewBinding) : GroupieViewHolder(binding.root)

    enum class Diff {
        TITLE,
        URL,
        IS_LAST
    }
}
