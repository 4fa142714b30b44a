/*
 * Gives the stored birthdays as a Flow taken straight from BirthdaysStorage.getAll, with no
 * mapping or filtering.
 */
package com.torleno.islearn.feature_birthdays_impl.domain

import com.torleno.islearn.feature_birthdays_impl.data.BirthdaysStorage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetBirthdaysUseCase @Inject constructor(
    private val storage: BirthdaysStorage,
) {

    operator fun invoke(): Flow<List<BirthdayUser>> = storage.getAll()
}
