/*
 * Groupie list item that shows one certificate title in a row and reports taps through
 * onClickListener. isSameAs pairs any two certificate items, and hasSameContentAs compares id,
 * title and isLast. getChangePayload names the changed fields as Diff values, so a payload bind
 * updates only the title text or the image's end margin. There is no image to load, and every bind
 * sets the click listener directly.
 */
package com.torleno.islearn.achievements_ui.profileItems

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.torleno.islearn.achievements_ui.R
import com.torleno.islearn.achievements_ui.databinding.ItemCertificatePreviewBinding
import com.torleno.islearn.coreutils.exhaustive
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

import kotlin.Unit

class ItemCertificatePreview(
    private val id: Long,
    private val title: String,
    private val isLast: Boolean,
    private val onClickListener: () -> Unit
) : Item<ItemCertificatePreview.CertificatePreviewViewHolder>() {
    override fun getId(): Long = id

    override fun createViewHolder(itemView: View): CertificatePreviewViewHolder {
        val binding = ItemCertificatePreviewBinding.bind(itemView)
        return CertificatePreviewViewHolder(binding)
    }

    override fun getLayout(): Int = R.layout.item_certificate_preview

    /**
     * A full bind sets the title, the margin and the click listener. Payload binds set the click
     * listener and whichever of the first two changed.
     */
    override fun bind(viewHolder: CertificatePreviewViewHolder, position: Int) {
        setTitle(viewHolder.binding)
        updateLayoutParams(viewHolder.binding, viewHolder)
        viewHolder.binding.clickableArea.setOnClickListener {
            onClickListener()
        }
    }

    /**
     * Empty payloads go to the full bind. Every payload is read; each is a Diff list from
     * getChangePayload.
     */
    override fun bind(viewHolder: CertificatePreviewViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.bind(viewHolder, position, payloads)
            return
        }

        // Rebinding the listener makes taps call this item's onClickListener, not the one from the
        // item last bound to this holder.
        viewHolder.binding.clickableArea.setOnClickListener {
            onClickListener()
        }
        // Payloads can pile up before one rebind, so their lists are merged. Repeats only reapply
        // the same value: [[IS_LAST], [TITLE, IS_LAST]] sets the margin twice and the title once.
        val diffs = payloads.filterIsInstance<List<*>>().flatten().filterIsInstance<Diff>()
        diffs.forEach { diff ->
            val q = diff.run {
                when (this) {
                    Diff.TITLE -> setTitle(viewHolder.binding)
                    Diff.IS_LAST -> updateLayoutParams(viewHolder.binding, viewHolder)
                }
            }
            // The when is the result of run and is stored in q, so it is an expression and must
            // cover both Diff constants.
            q.exhaustive
        }
    }

    private fun setTitle(binding: ItemCertificatePreviewBinding) {
        binding.certificateTitle.text = title
    }

    private fun updateLayoutParams(binding: ItemCertificatePreviewBinding, viewHolder: CertificatePreviewViewHolder) {
        with(binding) {
            val params = certificateImage.layoutParams as ConstraintLayout.LayoutParams

            // The last certificate gets no end margin. Any other gets
            // profile_certificate_preview_margin pixels, read through the holder's item view.
            val margin = if (isLast) 0 else {
                val padding =
                    viewHolder.itemView.resources.getDimensionPixelSize(R.dimen.profile_certificate_preview_margin)
                padding
            }
            params.marginEnd = margin
            // Assigning the params back makes the view lay out again with the new margin.
            certificateImage.layoutParams = params
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Ids are not compared here, so any two certificate items are paired and an id change is
        // left to hasSameContentAs.
        return if (other is ItemCertificatePreview) true else super.isSameAs(other)
    }

    /**
     * Content is compared by id, title and isLast. A change payload is asked for only when this returns false.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is ItemCertificatePreview) return super.hasSameContentAs(other)
        return this.id == other.id && this.title == other.title && this.isLast == other.isLast
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is ItemCertificatePreview) {
            return super.getChangePayload(newItem)
        }

        val payload = mutableListOf<Diff>()
        // Example: if the title changes and isLast flips from true to false, the payload is
        // [TITLE, IS_LAST], which sets the text and grows the margin from 0 to the dimension.
        if (title != newItem.title) payload.add(Diff.TITLE)

        if (isLast != newItem.isLast) payload.add(Diff.IS_LAST)
        // An empty list means title and isLast match. Since hasSameContentAs returned false, only
        // the id changed, and the base class picks the payload.
        return if (payload.isEmpty()) {
            super.getChangePayload(newItem)
        } else {
            payload
        }
    }

    class CertificatePreviewViewHolder(val binding: ItemCertificatePreviewBinding) : GroupieViewHolder(binding.root)

    enum class Diff {
        TITLE,
        IS_LAST
    }
}
