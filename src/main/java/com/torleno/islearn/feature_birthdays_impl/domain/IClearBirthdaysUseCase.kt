package com.torleno.islearn.feature_birthdays_impl.domain

/**
 * Forgets the stored birthdays, when another user signs in.
 */
interface IClearBirthdaysUseCase {
    operator fun invoke()
}
