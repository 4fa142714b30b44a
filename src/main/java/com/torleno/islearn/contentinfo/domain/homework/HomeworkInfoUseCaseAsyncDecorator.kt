/*
 * Wraps an IHomeworkInfoUseCase so that every call is launched as a coroutine in the given context
 * and returns at once. Callers get no result back, and uncaught exceptions go to the coroutine
 * context's handling instead of the caller. If the context holds a Job, cancelling it cancels
 * calls that are still running.
 */
package com.torleno.islearn.contentinfo.domain.homework

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class HomeworkInfoUseCaseAsyncDecorator(
    private val useCase: IHomeworkInfoUseCase,
    override val coroutineContext: CoroutineContext
) : IHomeworkInfoUseCase, CoroutineScope {

    override fun onOpen() {
        launch {
            useCase.onOpen()
        }
    }

    override fun makeAttempt() {
        launch {
            useCase.makeAttempt()
        }

    }

    override fun openAttachment(id: Long) {
        launch {
            useCase.openAttachment(id)
        }
    }

    override fun downloadAttachment(id: Long) {
        launch {
            useCase.downloadAttachment(id)
        }
    }

    override fun stopOpenAttachment() {
        launch {
            useCase.stopOpenAttachment()
        }
    }

    override fun download() {
        launch {
            useCase.download()
        }
    }

    override fun stopDownload() {
        launch {
            useCase.stopDownload()
        }
    }

    override fun delete() {
        launch {
            useCase.delete()
        }
    }

    /**
     * close is launched like every other call, so it does not wait for calls already launched to
     * finish.
     */
    override fun close() {
        launch {
            useCase.close()
        }
    }
}
