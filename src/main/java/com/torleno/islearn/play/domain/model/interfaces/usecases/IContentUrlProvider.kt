/*
 * Supplies a content URL, reports its expiry through a callback, and can be dismissed.
 */
package com.torleno.islearn.play.domain.model.interfaces.usecases

interface IContentUrlProvider {
    fun getContentUrl(): String
    fun setUrlExpiredCallback(callback: () -> Unit)
    fun dismiss()
}
