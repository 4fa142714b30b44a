/*
 * States that go with the SuccessFromDB and Error cases of ServiceResult, including NoError.
 */
package com.torleno.islearn.feature_reviews_api.service

sealed class ServiceState {
    object NoError : ServiceState()
    object NoConnection : ServiceState()
    object ServerError : ServiceState()
    object Unknown : ServiceState()
    object NoData : ServiceState()
}
