package com.torleno.islearn.contentinfo.interactors

import com.torleno.islearn.contentinfo.domain.homework.IAttemptEditorUseCase
import com.torleno.islearn.easymediapicker.MediaFileData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each call starts its own GlobalScope coroutine and returns at once. Nothing ties these jobs to a
 * screen's lifecycle or cancels them.
 */
class AttemptEditorInteractor(
    private val useCase: IAttemptEditorUseCase
) : IAttemptEditorInteractor {
    override fun onUpdateComment(comment: String) {
        GlobalScope.launch {
            useCase.onUpdateComment(comment)
        }
    }

    override fun sendAttempt() {
        GlobalScope.launch {
            useCase.sendAttempt()
        }
    }

    override fun downloadAttach(id: Long) {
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
        GlobalScope.launch {
            useCase.startObserving()
        }
    }

    /**
     * Separate launches run concurrently on the default dispatcher. Calls made in sequence, such
     * as startObserving then stopObserving, may reach the use case in either order.
     */
    override fun stopObserving() {
        GlobalScope.launch {
            useCase.stopObserving()
        }
    }
}
