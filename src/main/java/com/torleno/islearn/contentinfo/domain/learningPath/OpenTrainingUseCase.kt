/*
 * Opens a training through the navigator only when a registration id is present; with a null
 * registration id nothing happens.
 */
package com.torleno.islearn.contentinfo.domain.learningPath

import com.torleno.islearn.contentinfo.navigation.IContentInfoNavigator

class OpenTrainingUseCase(private val navigator: IContentInfoNavigator) {
    operator fun invoke(trainingId: String, registrationId: String?) {
        registrationId?.let {
            navigator.openTraining(
                trainingId = trainingId,
                registrationId = registrationId,
            )
        }
    }
}
