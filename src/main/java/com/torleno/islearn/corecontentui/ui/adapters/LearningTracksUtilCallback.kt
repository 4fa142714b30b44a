/*
 * Computes the difference between two nullable lists of learning-track view states for DiffUtil.
 * Items match by id, count as unchanged when the view states are equal, and a changed match gets a
 * payload naming the fields that differ. A null list is reported as size 0, so DiffUtil asks for
 * no positions in it.
 */
package com.torleno.islearn.corecontentui.ui.adapters

import androidx.recyclerview.widget.DiffUtil

import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListLearningTrackViewState

class LearningTracksUtilCallback(private val oldList: List<ContentListLearningTrackViewState>?,
                                 private val newList: List<ContentListLearningTrackViewState>?) : DiffUtil.Callback() {

    /**
     * Entries of the change payload: each value marks one field of the view state that differs
     * between the old and new item.
     */
    enum class UpdateStatus{
        TEXT, THUMBNAIL_URL, STATUS, CERTIFICATE
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldId = oldList?.get(oldItemPosition)?.id
        val newId = newList?.get(newItemPosition)?.id
        return oldId == newId
    }

    override fun getOldListSize(): Int {
        return oldList?.size?:0
    }

    override fun getNewListSize(): Int {
        return newList?.size?:0
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Relies on the view state's own equality, so any field it compares can mark an item as
        // changed.
        return oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList?.get(oldItemPosition)
        val newItem = newList?.get(newItemPosition)
        // Flags are added in a fixed order; for example, if only the title and the status differ,
        // the payload is [TEXT, STATUS].
        val diffList = mutableListOf<UpdateStatus>()
        if (oldItem?.title != newItem?.title){
            diffList.add(UpdateStatus.TEXT)
        }
        if(oldItem?.thumbnailUrl != newItem?.thumbnailUrl){
            diffList.add(UpdateStatus.THUMBNAIL_URL)
        }
        if(oldItem?.status != newItem?.status){
            diffList.add(UpdateStatus.STATUS)
        }
        if(oldItem?.hasCertificate != newItem?.hasCertificate){
            diffList.add(UpdateStatus.CERTIFICATE)
        }
        // If equality failed on some field not checked here, no flag is set and the base
        // callback's default payload (null) is returned instead of an empty list.
        return if (diffList.isEmpty()) super.getChangePayload(oldItemPosition, newItemPosition) else diffList
    }

}
