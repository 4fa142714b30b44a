/*
 * Declares the homework info actions; HomeworkInfoUseCaseAsyncDecorator launches each one as a
 * coroutine.
 */
package com.torleno.islearn.contentinfo.domain.homework

interface IHomeworkInfoUseCase {
    fun onOpen()
    fun makeAttempt()
    fun openAttachment(id: Long)
    fun downloadAttachment(id: Long)
    fun stopOpenAttachment()
    fun download()
    fun stopDownload()
    fun delete()
    fun close()
}
