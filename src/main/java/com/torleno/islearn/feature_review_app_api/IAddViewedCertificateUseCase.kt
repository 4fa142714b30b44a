package com.torleno.islearn.feature_review_app_api

import java.util.Date

/**
 * Notes that the user opened a certificate (one still valid counts toward asking for the app's
 * rating).
 */
interface IAddViewedCertificateUseCase {
    operator fun invoke(certificateId: Long, dueDate: Date?)
}
