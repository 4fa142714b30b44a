package com.torleno.islearn.feature_services_impl.domain

import javax.inject.Inject

/**
 * Forgets the kept services, when another user signs in.
 */
class ClearServicesUseCase @Inject constructor(private val repository: IServiceListRepository) {
    operator fun invoke() = repository.clear()
}
