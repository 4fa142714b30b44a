/*
 * Declares opening and downloading attachments by id; AttemptUseCase implements it.
 */
package com.torleno.islearn.contentinfo.domain.homework

interface IAttemptUseCase {
    fun openAttachment(id: Long)
    fun downloadAttachment(id: Long)
}
