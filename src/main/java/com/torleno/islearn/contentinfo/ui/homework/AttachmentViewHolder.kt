/*
 * Holds references to the views of one attachment row so the adapter can fill them without looking
 * them up again on each bind.
 */
package com.torleno.islearn.contentinfo.ui.homework

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.coreui.ui.view.DonutProgress

class AttachmentViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val tvAttachTitle: TextView = view.findViewById(R.id.tvAttachTitle)
    /**
     * These four fields are nullable because findViewById returns null when the inflated layout
     * has no view with that id, so one holder can serve a layout that omits them.
     */
    val imgDelAttach: ImageView? = view.findViewById(R.id.imgDelAttach)
    val imgDownload: ImageView? = view.findViewById(R.id.imgDownloadAttach)
    val imgDoc: ImageView = view.findViewById(R.id.imgDoc)
    val progressDownload: DonutProgress? = view.findViewById(R.id.progressDownload)
    val downloadClickableArea: FrameLayout? = view.findViewById(R.id.downloadClickableArea)
}
