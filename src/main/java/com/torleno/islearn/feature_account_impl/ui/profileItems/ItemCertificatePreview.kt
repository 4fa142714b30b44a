/*
 * Groupie list row that shows one certificate preview as a title and an image, with a clickable
 * area that calls the supplied callback. It works like the badge row except that it loads no
 * image. On each bind it sets the title, the image's end margin and the click listener again, so a
 * recycled view never keeps another certificate's state.
 */
package com.torleno.islearn.feature_account_impl.ui.profileItems

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.torleno.islearn.feature_account_impl.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ItemCertificatePreview(
    private val id: Long,
    private val title: String,
    private val isLast: Boolean,
    private val onClickListener: () -> Unit
) : Item<ItemCertificatePreview.CertificatePreviewViewHolder>() {

    override fun getId(): Long = id
    override fun createViewHolder(itemView: View) = CertificatePreviewViewHolder(itemView)
    override fun getLayout() = R.layout.item_certificate_preview

    override fun bind(viewHolder: CertificatePreviewViewHolder, position: Int) = with(viewHolder.itemView) {

        findViewById<TextView>(R.id.certificateTitle).text = title

        viewHolder.itemView.findViewById<ImageView>(R.id.certificateImage).let {
            val params = it.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                // The last certificate gets a zero end margin and every other one gets the preview
                // margin dimension. Assigning in both cases also undoes the margin a recycled view
                // had before.
                params.marginEnd = if (isLast) {
                    0
                } else {
                    viewHolder.itemView.resources.getDimensionPixelSize(R.dimen.profile_certificate_preview_margin)
                }
            }
            // Assigning the params back makes the view lay itself out again with the changed
            // margin.
            it.layoutParams = params
        }

        // The listener is replaced on each bind, so a tap always calls the callback of the item
        // bound last.
        viewHolder.itemView.findViewById<FrameLayout>(R.id.clickableArea).setOnClickListener {
            onClickListener.invoke()
        }
    }

    class CertificatePreviewViewHolder(view: View): GroupieViewHolder(view)
}
