/*
 * Records a viewed certificate in the certificates store, but only when it has no due date or its
 * due date is still in the future.
 */
package com.torleno.islearn.feature_review_app_impl.domain.certificate

import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.feature_review_app_api.IAddViewedCertificateUseCase
import java.util.Date
import javax.inject.Inject

internal class AddViewedCertificateUseCase @Inject constructor(
    private val store: ICertificatesPreferencesStore,
    private val currentDateProvider: IDateProvider
) : IAddViewedCertificateUseCase {

    override operator fun invoke(certificateId: Long, dueDate: Date?) {
        // after() is strict, so a certificate whose due date equals the current date is not
        // recorded.
        if (dueDate == null || dueDate.after(currentDateProvider.getCurrentDate())) {
            store.add(CertificatePreferences(certificateId))
        }
    }
}
