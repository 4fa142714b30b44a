/*
 * Sends the user to a training screen through the navigator, but only when a registration id is
 * present.
 */
package com.torleno.islearn.feature_info_learning_path.domain

import com.torleno.islearn.feature_info_learning_path.navigation.ILearningPathNavigator
import javax.inject.Inject

class OpenTrainingUseCase @Inject constructor(
    private val navigator: ILearningPathNavigator
) {
    operator fun invoke(trainingId: String, registrationId: String?) {
        // A null registrationId skips navigation without any error; the non-null value becomes the
        // navigator's enrollmentId.
        registrationId?.run {
            navigator.openTraining(trainingId, registrationId)
        }
    }
}
