package com.torleno.islearn.feature_review_app_api

import java.util.Date

/**
 * Counts a certificate the user opened, for the rating request that follows viewed certificates.
 */
interface IAddViewedCertificateUseCase {
    operator fun invoke(certificateId: Long, dueDate: Date?)
}
