/*
 * Defines an internal list contract with open, refresh and close calls, plus a refresh that takes
 * a new Long id.
 */
package com.torleno.islearn.contentinfo.domain.learningPath

internal interface ILearningPathListUseCase {
    fun onOpen()
    fun refreshFromCatalog(newLpId: Long)
    fun refresh()
    fun close()
}
