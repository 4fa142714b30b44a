/*
 * Compares two lists of learning track view states for DiffUtil. Items match by id and contents
 * match by full equality. For changed items, it builds a list of which fields differ, so a bind
 * can redraw only those parts.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.legacy

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListLearningTrackViewState

class LearningTracksUtilCallback internal constructor(
    private val oldList: List<ContentListLearningTrackViewState>?,
    private val newList: List<ContentListLearningTrackViewState>?
) : DiffUtil.Callback() {

    enum class UpdateStatus {
        TEXT,
        THUMBNAIL_URL,
        STATUS,
        CERTIFICATE
    }

    /**
     * Either list may be null. Two null ids, from a null list or a null id, count as the same
     * item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val idOld = oldList?.get(oldItemPosition)?.id
        val idNew = newList?.get(newItemPosition)?.id
        return idOld == idNew
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList?.get(oldItemPosition)
        val new = newList?.get(newItemPosition)
        return old == new
    }

    /**
     * Checks each field on its own, so a title and status change together yields [TEXT, STATUS].
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val old = oldList?.get(oldItemPosition)
        val new = newList?.get(newItemPosition)

        val payload = mutableListOf<UpdateStatus>()

        if (old?.title != new?.title) {
            payload.add(UpdateStatus.TEXT)
        }
        if (old?.thumbnailUrl != new?.thumbnailUrl) {
            payload.add(UpdateStatus.THUMBNAIL_URL)
        }
        if (old?.status != new?.status) {
            payload.add(UpdateStatus.STATUS)
        }
        if (old?.hasCertificate != new?.hasCertificate) {
            payload.add(UpdateStatus.CERTIFICATE)
        }
        // If none of the four tracked fields differ, the base callback's payload is returned. It
        // is null, so the item gets a full rebind.
        if (payload.isEmpty()) {
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
        return payload
    }

    /**
     * A null list counts as empty, so DiffUtil never indexes into it.
     */
    override fun getOldListSize() = oldList?.size ?: 0

    override fun getNewListSize() = newList?.size ?: 0
}
