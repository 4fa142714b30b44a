package com.torleno.islearn.domain

/**
 * Readies the application before its first screen: migrations, the content cache, the offline
 * senders.
 */
interface IPrepareApplicationUseCase {
    suspend operator fun invoke()
}
