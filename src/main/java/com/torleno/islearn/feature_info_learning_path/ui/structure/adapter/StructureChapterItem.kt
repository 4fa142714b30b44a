/*
 * Draws one chapter entry of a learning-path structure list as a Groupie item, binding a Data
 * snapshot onto ChapterItemViewHolder: title, description, subtitle, main icon, download status,
 * viewable icon, last-in-chapter state, launch click area and optional tag. The first bind draws
 * everything. On a list update, getChangePayload hands the item's expansion flag to its
 * replacement and returns the new Data, which the payload bind redraws onto the existing holder.
 * Taps on the launch area and download icon go to IActionsListener.
 */
package com.torleno.islearn.feature_info_learning_path.ui.structure.adapter

import android.view.View
import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_info_learning_path.R
import com.torleno.islearn.feature_info_learning_path.databinding.ItemLearningPathChapterItemBinding
import com.torleno.islearn.feature_info_learning_path.presentation.MainIconViewState
import com.torleno.islearn.feature_info_learning_path.presentation.SubtitleViewState
import com.xwray.groupie.Item

class StructureChapterItem(
    private val data: Data,
    private val typeNameProvider: ITypeNameProvider,
    private val actionsListener: IActionsListener,
    private val loadingState: LoadingState
) : Item<ChapterItemViewHolder>() {

    companion object {
        // Launch errors that still leave the item clickable, so the error can be shown to the user
        private val CLICKABLE_ERRORS = arrayOf(
            LaunchError.UNSUPPORTED_ON_MOBILE,
            LaunchError.NEED_APP_UPDATE,
            LaunchError.PROCTORING
        )
    }

    /**
     * Expansion state lives on the item rather than the holder; the holder's toggle callback in
     * redrawDescription writes it, and getChangePayload copies it forward.
     */
    private var mIsDescriptionExpanded: Boolean = false

    data class Data(
        val contentId: Long,
        val id: Long,
        val title: String,
        val description: String,
        val subtitleViewState: SubtitleViewState,
        val mainIconViewState: MainIconViewState,
        val isLastInChapter: Boolean,
        val launchError: LaunchError?,
        val downloadsIconStatus: DownloadsIconStatus,
        val isViewable: Boolean,
        val coursesCanBeOpened: Boolean,
        val canBeDownloaded: Boolean,
        val isOptional: Boolean
    )

    /**
     * Groupie matches old and new items by this id during diffs; listener callbacks receive
     * contentId instead.
     */
    override fun getId(): Long = data.id

    override fun getLayout(): Int = R.layout.item_learning_path_chapter_item

    override fun createViewHolder(itemView: View): ChapterItemViewHolder {
        return ChapterItemViewHolder(
            ItemLearningPathChapterItemBinding.bind(itemView),
            typeNameProvider
        )
    }

    override fun bind(holder: ChapterItemViewHolder, position: Int) {
        holder.updateTitle(data.title)

        redrawDescription(holder, data.description)

        holder.updateSubtitle(data.subtitleViewState)
        holder.updateMainIcon(data.mainIconViewState)

        redrawDownloadsIconStatus(holder, data.downloadsIconStatus, data.canBeDownloaded)

        holder.updateIsViewableIcon(data.isViewable)
        holder.updateLastInChapterState(data.isLastInChapter)

        redrawClickableArea(holder, data.launchError, data.coursesCanBeOpened)

        setOptionalTag(holder, data.isOptional)
    }

    /**
     * With no payloads this falls back to the full bind. Otherwise each Data payload from
     * getChangePayload redraws every field on the recycled holder, and payloads of any other type
     * are ignored.
     */
    override fun bind(holder: ChapterItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.bind(holder, position, payloads)
        } else {
            payloads.forEach {
                if (it is Data) {
                    holder.updateTitle(it.title)

                    redrawDescription(holder, it.description)

                    holder.updateSubtitle(it.subtitleViewState)
                    holder.updateMainIcon(it.mainIconViewState)

                    redrawDownloadsIconStatus(holder, it.downloadsIconStatus, it.canBeDownloaded)

                    holder.updateIsViewableIcon(it.isViewable)
                    holder.updateLastInChapterState(it.isLastInChapter)

                    redrawClickableArea(holder, it.launchError, it.coursesCanBeOpened)

                    setOptionalTag(holder, it.isOptional)
                }
            }
        }
    }

    /**
     * Called on the outgoing item with its replacement, so an unrelated item type gets Groupie's
     * default payload.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is StructureChapterItem) {
            return super.getChangePayload(newItem)
        }

        // Without this copy, a data refresh would rebind the new item with the flag false and
        // collapse an expanded description.
        newItem.mIsDescriptionExpanded = mIsDescriptionExpanded

        return newItem.data
    }

    private fun redrawClickableArea(
        holder: ChapterItemViewHolder,
        error: LaunchError?,
        coursesCanBeOpened: Boolean
    ) {
        // When courses cannot be opened, the area is disabled and no click action is registered,
        // even if there is no launch error.
        if (!coursesCanBeOpened) {
            holder.updateLaunchClickableArea(false)
            return
        }

        // With no error the area is clickable and launches. With PROCTORING it is clickable and
        // shows the error. Any other error passes false with the same action.
        val isClickable = (error == null) || CLICKABLE_ERRORS.contains(error)

        holder.updateLaunchClickableArea(isClickable) {
            if (error == null) {
                actionsListener.onLaunch(data.contentId)
            } else {
                actionsListener.showError(error)
            }
        }
    }

    private fun setOptionalTag(holder: ChapterItemViewHolder, itemIsOptional: Boolean) {
        holder.updateOptionalTag(itemIsOptional)
    }

    private fun redrawDownloadsIconStatus(
        holder: ChapterItemViewHolder,
        status: DownloadsIconStatus,
        canBeDownloaded: Boolean
    ) {
        // A non-downloadable item always shows NotDownloadable, whatever status it was given, and
        // gets no download action.
        if (!canBeDownloaded) {
            holder.updateDownloadsIconStatus(DownloadsIconStatus.NotDownloadable)
        } else {
            holder.updateDownloadsIconStatus(status) {
                // loadingState comes from the constructor rather than from Data, so a payload
                // rebind keeps this item's value.
                actionsListener.onDownload(data.contentId, loadingState)
            }
        }
    }

    private fun redrawDescription(holder: ChapterItemViewHolder, description: String) {
        // The holder receives the current flag and reports each toggle back through the callback.
        holder.updateDescription(description, mIsDescriptionExpanded) {
            mIsDescriptionExpanded = it
        }
    }

    /**
     * Implemented by the list's owner; each of the item's click actions calls exactly one of these
     * methods.
     */
    interface IActionsListener {
        fun onDownload(contentId: Long, loadingState: LoadingState)

        fun onLaunch(contentId: Long)

        fun showError(error: LaunchError)
    }
}
