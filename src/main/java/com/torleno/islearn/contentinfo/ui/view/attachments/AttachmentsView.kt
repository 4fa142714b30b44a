/*
 * Shows a list of attachments as inflated rows, each with an icon, a title and a download state,
 * and passes each row's attachment id to the open or download listener when it is clicked.
 * `update` rebuilds every row for `ShowAttachments` and then shows the view, while `Closed` hides
 * it. The click handlers read the listener fields when a click happens, so listeners set after
 * `update` still take effect.
 */
package com.torleno.islearn.contentinfo.ui.view.attachments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.tools.FilesUIHelper
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.consts.SHOW_PROGRESS_STATE
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.view.DonutProgress

internal class AttachmentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Both listeners start as no-ops, so clicks that happen before `onDownload` or `onOpen` is
     * called do nothing.
     */
    private var mOnDownload: (Long) -> Unit = {}
    private var mOnOpen: (Long) -> Unit = {}

    fun update(viewState: AttachmentsViewState) {
        when (viewState) {
            is AttachmentsViewState.ShowAttachments -> {
                // Clearing the container first keeps repeated updates from stacking duplicate
                // rows. An empty list leaves the container empty, but the view is still made
                // visible.
                findViewById<LinearLayout>(R.id.attachmentsContainer).removeAllViews()
                viewState.attachments.forEach { item ->
                    val view = inflate(
                        context,
                        R.layout.item_homework_details_attach,
                        null
                    )
                    // This calls the private `addView(View, Attachment)` overload, not
                    // `ViewGroup.addView`.
                    addView(view, item)
                }
                visible()
            }
            AttachmentsViewState.Closed -> gone()
        }
    }

    fun onDownload(listener: (Long) -> Unit) {
        mOnDownload = listener
    }

    fun onOpen(listener: (Long) -> Unit) {
        mOnOpen = listener
    }

    //region private
    private fun addView(view: View, item: Attachment) {
        // The row is attached before it is filled in. If any later lookup throws, the exception is
        // only printed, and that row stays in the container half-filled.
        try {
            findViewById<LinearLayout>(R.id.attachmentsContainer).addView(view)
            val tvAttachTitle = view.findViewById<TextView>(R.id.tvAttachTitle)
            tvAttachTitle.text = item.title
            view.findViewById<ImageView>(R.id.imgDoc).setImageResource(FilesUIHelper.getAttachmentIconImageResource(item))
            view.findViewById<FrameLayout>(R.id.clickableArea).setOnClickListener {
                mOnOpen.invoke(item.id)
            }
            // The download area is looked up as nullable, so a row layout without it simply gets
            // no download click.
            view.findViewById<FrameLayout?>(R.id.downloadClickableArea)?.setOnClickListener {
                mOnDownload.invoke(item.id)
            }
            showState(view, item)
        } catch (exe: Exception) {
            exe.printStackTrace()
        }
    }

    private fun showState(view: View, item: Attachment) {
        // States in `SHOW_PROGRESS_STATE` set the progress value. `DOWNLOADED` shows the completed
        // icon, and `IDLE` and all remaining states show the not-started icon.
        when (item.loadingState) {
            in SHOW_PROGRESS_STATE -> {
                view.findViewById<DonutProgress?>(R.id.progressDownload)?.setProgress(item.loadingProgress)
            }
            LoadingState.DOWNLOADED -> {
                view.findViewById<ImageView?>(R.id.imgDownloadAttach)?.setImageResource(R.drawable.ic_attach_downloading_completed)
            }
            LoadingState.IDLE -> {
                view.findViewById<ImageView?>(R.id.imgDownloadAttach)?.setImageResource(R.drawable.ic_attach_downloading_not_started)
            }
            else -> {
                view.findViewById<ImageView?>(R.id.imgDownloadAttach)?.setImageResource(R.drawable.ic_attach_downloading_not_started)
            }
        }

        // The progress ring and the download icon are never visible together. For example, a state
        // inside `SHOW_PROGRESS_STATE` shows the ring and hides the icon.
        val showProgress = item.loadingState in SHOW_PROGRESS_STATE
        view.findViewById<DonutProgress?>(R.id.progressDownload)?.visibleIfOrGone(showProgress)
        view.findViewById<ImageView?>(R.id.imgDownloadAttach)?.visibleIfOrGone(!showProgress)
    }
    //endregion
}
