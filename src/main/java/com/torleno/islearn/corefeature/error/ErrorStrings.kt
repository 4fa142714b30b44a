/*
 * Turns a DomainError into its user-facing message from the app's string resources. The text is
 * resolved through the Resources given at construction, so it follows that object's configuration.
 * Several errors share one message resource.
 */
package com.torleno.islearn.corefeature.error

import android.content.res.Resources
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreres.R

/**
 * The message shown for each [DomainError]. Cancellations and NO_ERROR have none: an empty string.
 */
class ErrorStrings(private val resources: Resources) {

    /**
     * The when is an expression with no else branch, so it has to cover every DomainError value.
     * Adding a value to DomainError stops this from compiling until the value is mapped here.
     */
    operator fun get(error: DomainError): String {
        val messageRes = when (error) {
            // These branches return from get itself and skip the resource lookup entirely.
            DomainError.NO_ERROR,
            DomainError.REQUEST_CANCELED,
            DomainError.DOWNLOAD_CANCELED,
            DomainError.TASK_CANCELED -> return ""

            DomainError.UNKNOWN_ERROR -> R.string.unknown_error
            // Blocked, inactive and forbidden accounts all show the same blocked-account message.
            DomainError.ACCOUNT_BLOCKED,
            DomainError.LOGIN_ACCOUNT_NON_ACTIVE,
            DomainError.LOGIN_ACCOUNT_FORBIDDEN -> R.string.account_blocked
            DomainError.ACCOUNT_PASSWORD_EMPTY -> R.string.invalid_password
            DomainError.ACCOUNT_WRONG_PASSWORD -> R.string.account_wrong_password
            DomainError.ACCOUNT_DELETED,
            DomainError.LOGIN_ACCOUNT_DELETED -> R.string.account_deleted
            DomainError.ACCOUNT_EXPIRED,
            DomainError.LOGIN_ACCOUNT_EXPIRED -> R.string.account_expired
            DomainError.ACCOUNT_EMAIL_INCORRECT -> R.string.invalid_email
            DomainError.ACCOUNT_URL_INCORRECT -> R.string.invalid_url
            DomainError.ACCOUNT_SUBSCRIPTION_RESTRICTED -> R.string.subscription_restricted
            DomainError.ACCOUNT_WRONG_URL -> R.string.wrong_url
            // A two-factor requirement has no text of its own; it shows the generic can't-login
            // message.
            DomainError.CANT_LOGIN,
            DomainError.TWO_FACTOR_AUTH_REQUIRED -> R.string.cant_login
            // Both token failures map to the message asking the user to log in again.
            DomainError.FAILED_TO_REFRESH_ACCESS_TOKEN,
            DomainError.REFRESH_TOKEN_EXPIRED -> R.string.error_need_to_relogin
            DomainError.UNSUPPORTED_API_VERSION -> R.string.need_app_update
            DomainError.WRONG_CERTIFICATE -> R.string.wrong_certificate
            // The notify variant reads exactly like the plain no-internet case.
            DomainError.NO_INTERNET,
            DomainError.NOTIFY_NO_INTERNET -> R.string.no_internet_connection
            DomainError.SERVER_CONNECTION_ERROR -> R.string.no_connection_to_server
            DomainError.CONTENT_DELETED -> R.string.content_deleted_text
            DomainError.ATTEMPTS_EXCEEDED -> R.string.attempts_exceed
            DomainError.CONTENT_NOT_SUPPORTED -> R.string.not_supported_title
            DomainError.CONTENT_LOCKED -> R.string.content_locked
            DomainError.CONTENT_NOT_FOUND -> R.string.link_error_content_not_found
            DomainError.ASSIGN_CONTENT_FAILED -> R.string.assign_content_failed
            DomainError.CATALOG_INACTIVE -> R.string.catalog_inactive
            DomainError.CATALOG_CONTENT_DELETED -> R.string.catalog_content_deleted
            DomainError.CATALOG_CATEGORY_INACTIVE -> R.string.catalog_category_inactive
            DomainError.FILE_NOT_FOUND -> R.string.file_not_found
            DomainError.FILE_STORAGE_ERROR -> R.string.file_storage_error
            DomainError.FILE_NOT_UPLOADED -> R.string.error_loading
            // Unlike the cancellations at the top, OPERATION_CANCELED does produce a message.
            DomainError.OPERATION_CANCELED -> R.string.operation_canceled
            DomainError.MEDIA_MAX_SIZE -> R.string.attachment_max_size_exceeded
            DomainError.MAX_ATTACHMENTS_EXCEED -> R.string.max_attachments_exceed
            DomainError.ATTEMPT_ALREADY_ADDED -> R.string.attempt_already_added
            DomainError.ATTEMPT_CANT_ADD -> R.string.attempt_cant_add
            DomainError.FILE_DOWNLOAD_FAILED -> R.string.error_downloading
            DomainError.NOT_DOWNLOADABLE -> R.string.course_unavailable
        }
        // getString resolves the id for the Resources' current configuration. It throws
        // Resources.NotFoundException if the id has no resource.
        return resources.getString(messageRes)
    }
}
