/*
 * Certificate record with a required certificateUrl and an optional secureCertificateUrl;
 * completionDate is a plain string.
 */
package com.torleno.islearn.achievements.repository.local

data class ParsedCertificateData(
    val id: Long,
    val completionDate: String,
    val courseTitle: String,
    val certificateUrl: String,
    val secureCertificateUrl: String?
)
