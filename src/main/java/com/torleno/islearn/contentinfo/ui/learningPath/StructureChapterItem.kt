/*
 * Renders one chapter row of a learning path structure list as a Groupie item. It draws the row
 * either in full from its constructor data or from a payload built when the list is diffed.
 * getChangePayload packs the replacing item's data, listener and learningPath into a Payloads
 * object, and the payload bind applies it to the holder. The learningPath flags decide whether the
 * launch area is clickable and whether the download icon shows, and actionsListener receives the
 * resulting taps. The description's expanded flag lives in the item and is handed to the replacing
 * item, so it survives list updates.
 */
package com.torleno.islearn.contentinfo.ui.learningPath

import android.view.View

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.view.chapterItem.DownloadingViewState
import com.torleno.islearn.contentinfo.ui.view.chapterItem.MainIconViewState
import com.torleno.islearn.contentinfo.ui.view.chapterItem.SubtitleViewState
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.xwray.groupie.Item

class StructureChapterItem(
        private val initialData: Data,
        private val typeNameProvider: ITypeNameProvider
) : Item<ChapterItemViewHolder>() {

    /**
     * Set from outside or from a payload. The click lambdas read it when tapped, not when built,
     * so a later reassignment changes what taps on an already bound row do.
     */
    var actionsListener: IActionsListener? = null
    /**
     * While null, the launch area is disabled and the download icon hidden; it must be set before
     * binding for those parts to become active.
     */
    var learningPath: StructureChapter.ILearningPath? = null

    /**
     * Updated by the holder's toggle callback and passed back on every redraw, so a rebind keeps
     * the user's expanded or collapsed choice.
     */
    private var mIsDescriptionExpanded = false

    override fun getId(): Long = initialData.id

    override fun getLayout(): Int = R.layout.item_learning_path_chapter_item

    override fun createViewHolder(itemView: View) = ChapterItemViewHolder(itemView, typeNameProvider)

    /**
     * Full bind from the constructor data; listener and learningPath are whatever the fields hold
     * at this moment.
     */
    override fun bind(holder: ChapterItemViewHolder, position: Int) {
        holder.updateTitle(initialData.title)
        redrawDescription(holder, initialData.description)
        holder.updateSubtitle(initialData.subtitleViewState)
        holder.updateMainIcon(initialData.mainIconViewState)
        redrawDownloadingIcon(holder, initialData.downloadingViewState)
        holder.updateLastInChapterState(initialData.isLastInChapter)
        redrawClickableArea(holder, initialData.launchError)
    }

    override fun bind(holder: ChapterItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a plain rebind, which Groupie's default routes to the full bind
        // above.
        if (payloads.isEmpty()) {
            super.bind(holder, position, payloads)
            return
        }

        // Only Payloads objects are applied and other payload types are skipped; with several
        // payloads each one redraws the holder, and the last one's listener and learningPath
        // remain in the fields.
        for (payloadObject in payloads) {
            if (payloadObject is Payloads) {
                // The fields are assigned before the redraws because redrawDownloadingIcon and
                // redrawClickableArea read them.
                actionsListener = payloadObject.onClickListener
                learningPath = payloadObject.learningPath

                holder.updateTitle(payloadObject.title)
                redrawDescription(holder, payloadObject.description)
                holder.updateSubtitle(payloadObject.subtitleViewState)
                holder.updateMainIcon(payloadObject.mainIconViewState)
                redrawDownloadingIcon(holder, payloadObject.downloadingViewState)
                holder.updateLastInChapterState(payloadObject.isLastInChapter)
                redrawClickableArea(holder, payloadObject.launchError)
            }
        }
    }

    /**
     * Other item types fall back to Groupie's default payload.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is StructureChapterItem) {
            return super.getChangePayload(newItem)
        }

        // Carry the expanded description state over to the replacing item
        newItem.mIsDescriptionExpanded = mIsDescriptionExpanded

        // Every value comes from the new item, so a payload bind redraws all parts of the row, not
        // only the ones that changed.
        return Payloads(
                getTitlePayload(newItem),
                getDescriptionPayload(newItem),
                getSubtitlePayload(newItem),
                getMainIconPayload(newItem),
                getDownloadingIconPayload(newItem),
                getIsLastInChapterPayload(newItem),
                getOnClickListenerPayload(newItem),
                getPermissionsPayload(newItem),
                getLaunchErrorPayload(newItem)
        )
    }

    private fun getTitlePayload(newItem: StructureChapterItem): String {
        return newItem.initialData.title
    }

    private fun getDescriptionPayload(newItem: StructureChapterItem): String {
        return newItem.initialData.description
    }

    private fun getSubtitlePayload(newItem: StructureChapterItem): SubtitleViewState {
        return newItem.initialData.subtitleViewState
    }

    private fun getMainIconPayload(newItem: StructureChapterItem): MainIconViewState {
        return newItem.initialData.mainIconViewState
    }

    private fun getDownloadingIconPayload(newItem: StructureChapterItem): DownloadingViewState {
        return newItem.initialData.downloadingViewState
    }

    private fun getIsLastInChapterPayload(newItem: StructureChapterItem): Boolean {
        return newItem.initialData.isLastInChapter
    }

    private fun getOnClickListenerPayload(newItem: StructureChapterItem): IActionsListener? {
        return newItem.actionsListener
    }

    /**
     * Supplies the learningPath, whose coursesCanBeOpened and canBeDownloaded flags gate the
     * launch area and the download icon.
     */
    private fun getPermissionsPayload(newItem: StructureChapterItem): StructureChapter.ILearningPath? {
        return newItem.learningPath
    }

    private fun getLaunchErrorPayload(newItem: StructureChapterItem): LaunchError? {
        return newItem.initialData.launchError
    }

    private fun redrawClickableArea(holder: ChapterItemViewHolder, error: LaunchError?) {
        // A null learningPath or coursesCanBeOpened set to false disables the area whatever the
        // error is.
        if (learningPath == null || learningPath?.coursesCanBeOpened == false) {
            holder.updateLaunchClickableArea(false)
        } else {
            // Example: with no error the area is clickable and a tap launches; with
            // UNSUPPORTED_ON_MOBILE it is clickable and a tap shows that error; any other error
            // leaves it not clickable.
            val isClickable = error == null || CLICKABLE_ERRORS.contains(error)

            val clickListener: () -> Unit = {
                if (error == null) {
                    actionsListener?.onLaunch()
                } else {
                    actionsListener?.showError(error)
                }
            }

            holder.updateLaunchClickableArea(isClickable, clickListener)
        }
    }

    private fun redrawDownloadingIcon(holder: ChapterItemViewHolder, viewState: DownloadingViewState) {
        // The icon stays hidden unless a learningPath allows downloads; otherwise the given state
        // is shown with a tap handler that calls onDownload.
        if (learningPath == null || learningPath?.canBeDownloaded == false) {
            holder.updateDownloadingIcon(DownloadingViewState.Hidden)
        } else {
            holder.updateDownloadingIcon(viewState, {
                actionsListener?.onDownload()
            })
        }
    }

    /**
     * The callback writes the new expanded flag back into this item, which the next redraw passes
     * to the holder again.
     */
    private fun redrawDescription(holder: ChapterItemViewHolder, description: String) {
        holder.updateDescription(description, mIsDescriptionExpanded) {
            mIsDescriptionExpanded = it
        }
    }

    /**
     * Receives the three actions a chapter row can trigger.
     */
    interface IActionsListener {
        fun onLaunch()
        fun onDownload()
        fun showError(error: LaunchError)
    }

    class Data(
            val id: Long,
            val title: String,
            val description: String,
            val subtitleViewState: SubtitleViewState,
            val mainIconViewState: MainIconViewState,
            val downloadingViewState: DownloadingViewState,
            val isLastInChapter: Boolean,
            val launchError: LaunchError?
    )

    /**
     * Snapshot of the replacing item's state; it is private, so only this class builds and reads
     * it.
     */
    private class Payloads(
            val title: String,
            val description: String,
            val subtitleViewState: SubtitleViewState,
            val mainIconViewState: MainIconViewState,
            val downloadingViewState: DownloadingViewState,
            val isLastInChapter: Boolean,
            val onClickListener: IActionsListener?,
            val learningPath: StructureChapter.ILearningPath?,
            val launchError: LaunchError?
    )

    companion object {
        /**
         * Launch errors that still leave the row tappable, so a tap shows the error rather than
         * doing nothing.
         */
        private val CLICKABLE_ERRORS = arrayOf(
                LaunchError.UNSUPPORTED_ON_MOBILE
        )
    }
}
