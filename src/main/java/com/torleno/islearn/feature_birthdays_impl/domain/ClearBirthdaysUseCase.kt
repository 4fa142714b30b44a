/*
 * Implements IClearBirthdaysUseCase by emptying BirthdaysStorage; invoke forwards to clear and
 * adds nothing.
 */
package com.torleno.islearn.feature_birthdays_impl.domain

import com.torleno.islearn.feature_birthdays_impl.data.BirthdaysStorage

class ClearBirthdaysUseCase(
    private val storage: BirthdaysStorage,
) : IClearBirthdaysUseCase {

    override fun invoke() = storage.clear()
}
