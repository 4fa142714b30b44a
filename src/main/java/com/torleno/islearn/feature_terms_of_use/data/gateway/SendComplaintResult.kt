/*
 * Two-valued result, Success or Error, for sending a complaint.
 */
package com.torleno.islearn.feature_terms_of_use.data.gateway

enum class SendComplaintResult {
    Success,
    Error
}
