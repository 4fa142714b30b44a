/*
 * One certificate entry, identified only by its ID.
 */
package com.torleno.islearn.feature_review_app_impl.domain.certificate

data class CertificatePreferences(val certificateId: Long)
