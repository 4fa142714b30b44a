/*
 * Declares the two attachment actions, open and download, each addressed by a Long ID.
 */
package com.torleno.islearn.contentinfo.domain.attempts

interface IAttemptInteractor {
    fun openAttachment(id: Long)
    fun downloadAttachment(id: Long)
}
