/*
 * Renders one resource file as a Groupie list row: type icon, title, formatted date and size, plus
 * download controls chosen by the current DownloadState. Date and size strings are formatted once
 * at construction. bind fills the text and then calls bindOpenClickableArea before
 * bindDownloadState, so a state branch can replace the row's open handler. Every user action calls
 * the listener with this item's fileId.
 */
package com.torleno.islearn.feature_resources_base.ui

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.torleno.islearn.coreui.ui.view.DonutProgress
import com.torleno.islearn.feature_resources_base.R
import com.torleno.islearn.feature_resources_base.domain.DownloadState
import com.torleno.islearn.feature_resources_base.domain.ResourceFileType
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * The item id comes from fileId.hashCode(), so rows built for the same fileId share an id and
 * Groupie can match them across list updates.
 */
class ResourcesListItemFile(
    val fileId: String,
    val title: String,
    val type: ResourceFileType,
    val creationDateInMillis: Long,
    val size: Long,
    val downloadState: DownloadState,
    val formatter: IResourcesFormatter,
    val listener: IResourcesListItemListener
) : Item<GroupieViewHolder>(fileId.hashCode().toLong()) {

    private var mDateString: String = ""
    private var mSizeString: String = ""

    /**
     * Formatting runs once per item here, so each bind only assigns the cached strings.
     */
    init {
        mDateString = formatter.formatCreationDate(creationDateInMillis)
        mSizeString = formatter.formatSize(size)
    }

    override fun getLayout(): Int = R.layout.item_resource

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.run {
            itemView.run {
                findViewById<ImageView>(R.id.resourceTypeIcon).setImageResource(iconRes(type))
                // Title
                findViewById<TextView>(R.id.title).also { titleView ->
                    titleView.text = title
                }

                // Subtitle
                findViewById<TextView>(R.id.dateSubtitle).also { dateView ->
                    dateView.text = mDateString
                }
                // Visibility is set on every bind so a recycled view shows the divider and size
                // whatever its previous row left behind.
                findViewById<View>(R.id.subtitleDivider).also { dividerView ->
                    dividerView.visibility = VISIBLE
                }
                findViewById<TextView>(R.id.sizeSubtitle).also { sizeView ->
                    sizeView.visibility = VISIBLE
                    sizeView.text = mSizeString
                }

                bindOpenClickableArea(viewHolder)
                bindDownloadState(viewHolder)
            }
        }
    }

    /**
     * A non-null payload marks an update between two file items as a partial change, so
     * RecyclerView rebinds the existing holder instead of running its default change animation.
     * The payload object carries no data, and bind still redraws the whole row.
     */
    override fun getChangePayload(newItem: Item<*>): Any? =
        if (newItem is ResourcesListItemFile) {
            Any()
        } else {
            super.getChangePayload(newItem)
        }

    private fun bindOpenClickableArea(viewHolder: GroupieViewHolder) {
        if (downloadState.canOpen()) {
            viewHolder.onOpenClick({ listener.openResource(fileId) })
        }
        else {
            viewHolder.onOpenClick(null)
        }
    }

    private fun bindDownloadState(viewHolder: GroupieViewHolder) {
        viewHolder.itemView.run {
            // Both groups are reset to VISIBLE first, because a recycled view may still have them
            // hidden by an earlier NotDownloadable row.
            findViewById<FrameLayout>(R.id.downloadIconGroup).visibility = VISIBLE
            findViewById<FrameLayout>(R.id.downloadClickableArea).visibility = VISIBLE
            when (downloadState) {
                DownloadState.NotDownloadable -> { // No buttons are provided for this state
                    findViewById<FrameLayout>(R.id.downloadIconGroup).visibility = GONE
                    findViewById<FrameLayout>(R.id.downloadClickableArea).visibility = GONE
                }
                DownloadState.NotStarted -> {
                    findViewById<DonutProgress>(R.id.progressDownload).visibility = GONE

                    findViewById<ImageView>(R.id.downloadIcon).apply {
                        visibility = VISIBLE
                        setImageResource(R.drawable.ic_downloading_not_started)
                    }
                    // The download icon starts a non-streaming download. The row tap is then
                    // overridden to start a streaming download, replacing whatever
                    // bindOpenClickableArea set.
                    findViewById<FrameLayout>(R.id.downloadClickableArea)
                        .setOnClickListener { listener.startDownload(fileId, streaming = false) }
                    viewHolder.onOpenClick({ listener.startDownload(fileId, streaming = true) })
                }
                // A completed file shows the completed icon, and tapping that area deletes the
                // download.
                DownloadState.Completed -> {
                    findViewById<DonutProgress>(R.id.progressDownload).visibility = GONE

                    findViewById<ImageView>(R.id.downloadIcon).apply {
                        visibility = VISIBLE
                        setImageResource(R.drawable.ic_downloading_completed)
                    }
                    findViewById<FrameLayout>(R.id.downloadClickableArea)
                        .setOnClickListener { listener.delete(fileId = fileId) }
                }
                // While waiting, the progress ring shows 0 and the download area gets no click
                // handler, so taps there do nothing.
                DownloadState.Await -> {
                    findViewById<DonutProgress>(R.id.progressDownload).apply {
                        visibility = VISIBLE
                        setProgress(0)
                    }

                    findViewById<ImageView>(R.id.downloadIcon).visibility = GONE
                    findViewById<FrameLayout>(R.id.downloadClickableArea)
                        .setOnClickListener(null)
                }
                is DownloadState.InProgress -> {
                    // The ring shows the progress value carried by the InProgress state, and
                    // tapping the area stops the download.
                    findViewById<DonutProgress>(R.id.progressDownload).apply {
                        visibility = VISIBLE
                        setProgress(downloadState.progress)
                    }

                    findViewById<ImageView>(R.id.downloadIcon).visibility = GONE
                    findViewById<FrameLayout>(R.id.downloadClickableArea)
                        .setOnClickListener {
                            listener.stopDownload(fileId = fileId)
                        }
                }
            }
        }
    }

    /**
     * A null listener clears the row click and shows the blocker with an empty click listener, so
     * it consumes taps without any action. A non-null listener hides the blocker and routes row
     * taps to that listener.
     */
    private fun GroupieViewHolder.onOpenClick(listener: (() -> Unit)?) {
        if (listener == null) {
            itemView.run {
                findViewById<FrameLayout>(R.id.itemClickableArea).setOnClickListener(null)
                findViewById<FrameLayout>(R.id.itemClickableAreaBlocker).run {
                    visibility = VISIBLE
                    setOnClickListener {}
                }
            }
        } else {
            itemView.run {
                findViewById<FrameLayout>(R.id.itemClickableArea).setOnClickListener {
                    listener()
                }
                findViewById<FrameLayout>(R.id.itemClickableAreaBlocker).run {
                    visibility = GONE
                    setOnClickListener(null)
                }
            }
        }
    }
}
