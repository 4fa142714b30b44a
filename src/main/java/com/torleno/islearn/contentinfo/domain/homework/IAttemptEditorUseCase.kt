/*
 * Declares an attempt editor's actions: editing the comment, adding, opening, downloading and
 * deleting attachments, exiting, sending or clearing the local attempt, and observation control.
 */
package com.torleno.islearn.contentinfo.domain.homework

import com.torleno.islearn.easymediapicker.MediaFileData

interface IAttemptEditorUseCase {
    fun onUpdateComment(comment: String)
    fun openAttach(id: Long)
    fun onGetMediaResult(mediaFiles: List<MediaFileData>)
    fun deleteAttach(id: Long)
    fun downloadAttach(id: Long)
    fun askToExit()
    fun sendAttempt()
    fun clearLocalAttempt()
    fun startObserving()
    fun stopObserving()
}
