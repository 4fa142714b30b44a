/*
 * Passes attachment-list updates for one piece of content to an IObserver callback. Creating it
 * registers a private Observer on the given ObservableList. That observer reacts only to
 * notifications of type ATTACHMENTS_LIST whose key matches this content. Callers should call
 * unsubscribe when finished.
 */
package com.torleno.islearn.contentinfo.domain.homework

import com.torleno.islearn.corecontent.domain.ObservableDataType
import com.torleno.islearn.corecontent.domain.homework.AttachmentLinkType
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.repository.observables.ObservableList
import java.util.Observable
import java.util.Observer

class AttachmentsObservable(private val attachmentsObservable: ObservableList<Attachment>, private val contentId: Long, private val observer: IObserver) {

    interface IObserver {
        fun updateAttachments(attachments: List<Attachment>)
    }

    private val mObserver = object : Observer {
        override fun update(observable: Observable?, o: Any?) {
            if (observable is ObservableList<*>) {
                when (observable.type) {
                    // Only notifications for this content's key pass, e.g. contentId 42 needs the
                    // key AttachmentLinkType.CONTENT.toString() + "42"; keys for other content are
                    // ignored.
                    ObservableDataType.ATTACHMENTS_LIST -> if (observable.key == AttachmentLinkType.CONTENT.toString() + contentId) {
                        // Null list data is sent to the callback as an empty list.
                        observer.updateAttachments(attachmentsObservable.data ?: listOf())
                    }
                }
            }
        }
    }

    init {
        attachmentsObservable.addObserver(mObserver)
    }

    /**
     * Removes the observer, so the list no longer keeps this object or its callback reachable.
     */
    fun unsubscribe() {
        attachmentsObservable.deleteObserver(mObserver)
    }

}
