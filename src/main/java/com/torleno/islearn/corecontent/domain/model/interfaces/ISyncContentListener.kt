/*
 * Callbacks for the end of a content sync: success, or failure with its exception.
 */
package com.torleno.islearn.corecontent.domain.model.interfaces

interface ISyncContentListener {
    fun onCompleted()
    fun onFailed(ex: Exception)
}
