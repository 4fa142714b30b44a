/*
 * Read-write avatar switch with side and file size limits, plus reset.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IAvatarSettings {
    var isEnabled: Boolean
    var minSideSize: Long
    var maxSideSize: Long
    var maxFileSize: Long
    fun reset()
}
