/*
 * Turns each editor action into a fire-and-forget coroutine on GlobalScope that calls the matching
 * IAttemptEditorUseCase method, so every interactor method returns at once. Comment edits and
 * sending share one dispatcher that runs a single task at a time, and observing start and stop
 * share another. Attachment, media, exit and clear calls have no ordering with each other or with
 * the rest.
 */
package com.torleno.islearn.contentinfo.interactors

import com.torleno.islearn.contentinfo.domain.homework.IAttemptEditorUseCase
import com.torleno.islearn.easymediapicker.MediaFileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AttemptEditorInteractor(
    private val useCase: IAttemptEditorUseCase
) : IAttemptEditorInteractor {
    /**
     * Tasks on this dispatcher never run in parallel, so a comment update launched before
     * sendAttempt starts first.
     */
    private val attemptDispatcher = Dispatchers.Default.limitedParallelism(1)
    private val observingDispatcher = Dispatchers.Default.limitedParallelism(1)

    override fun onUpdateComment(comment: String) {
        GlobalScope.launch(attemptDispatcher) {
            useCase.onUpdateComment(comment)
        }
    }

    override fun sendAttempt() {
        GlobalScope.launch(attemptDispatcher) {
            useCase.sendAttempt()
        }
    }

    override fun downloadAttach(id: Long) {
        // With no dispatcher given, GlobalScope uses Dispatchers.Default, so these calls may run
        // in parallel with each other.
        GlobalScope.launch {
            useCase.downloadAttach(id)
        }
    }

    override fun openAttach(id: Long) {
        GlobalScope.launch {
            useCase.openAttach(id)
        }
    }

    override fun deleteAttach(id: Long) {
        GlobalScope.launch {
            useCase.deleteAttach(id)
        }
    }

    override fun askToExit() {
        GlobalScope.launch {
            useCase.askToExit()
        }
    }

    override fun onGetMediaResult(mediaFiles: List<MediaFileData>) {
        GlobalScope.launch {
            useCase.onGetMediaResult(mediaFiles)
        }
    }

    override fun clearLocalAttempt() {
        GlobalScope.launch {
            useCase.clearLocalAttempt()
        }
    }

    override fun startObserving() {
        GlobalScope.launch(observingDispatcher) {
            useCase.startObserving()
        }
    }

    /**
     * startObserving and stopObserving share a dispatcher that runs one task at a time, so calls
     * made in sequence reach the use case in the order they were made.
     */
    override fun stopObserving() {
        GlobalScope.launch(observingDispatcher) {
            useCase.stopObserving()
        }
    }
}
