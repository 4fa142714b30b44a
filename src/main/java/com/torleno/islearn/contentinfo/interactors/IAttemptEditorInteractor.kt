/*
 * Declares the attempt editor's actions as non-suspending calls that return nothing, so any
 * asynchronous work has to be started by the implementation itself.
 */
package com.torleno.islearn.contentinfo.interactors

import com.torleno.islearn.easymediapicker.MediaFileData

interface IAttemptEditorInteractor {
    fun onUpdateComment(comment: String)
    fun sendAttempt()
    fun downloadAttach(id: Long)
    fun openAttach(id: Long)
    fun deleteAttach(id: Long)
    fun askToExit()
    fun onGetMediaResult(mediaFiles: List<MediaFileData>)
    fun clearLocalAttempt()
    fun startObserving()
    fun stopObserving()
}
