package com.torleno.islearn.feature_review_app_api

import java.util.Date

/**
 * Counts a certificate the user looked at, which the rating request waits for.
 */
interface IAddViewedCertificateUseCase {
    operator fun invoke(certificateId: Long, dueDate: Date?)
}
