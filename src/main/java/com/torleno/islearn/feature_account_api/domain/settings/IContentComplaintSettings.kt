/*
 * Read-write content complaint switch and largest complaint size, plus reset.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IContentComplaintSettings {
    var maxComplaintSize: Long
    var isEnabled: Boolean
    fun reset()
}
