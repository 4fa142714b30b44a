/*
 * Read-write store of the largest file size an attachment preview allows.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IAssignmentSettings {
    var attachmentPreviewMaxFileSize: Long
}
