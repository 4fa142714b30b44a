/*
 * Passes attachment open and download requests, by ID, to the attempt use case without blocking
 * the caller.
 */
package com.torleno.islearn.contentinfo.domain.attempts

import com.torleno.islearn.contentinfo.domain.homework.IAttemptUseCase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AttemptInteractor(private val useCase: IAttemptUseCase) : IAttemptInteractor {
    override fun openAttachment(id: Long) {
        // Fire-and-forget: the GlobalScope coroutine is not awaited or cancelled here.
        GlobalScope.launch {
            useCase.openAttachment(id)
        }
    }

    override fun downloadAttachment(id: Long) {
        GlobalScope.launch {
            useCase.downloadAttachment(id)
        }
    }
}
