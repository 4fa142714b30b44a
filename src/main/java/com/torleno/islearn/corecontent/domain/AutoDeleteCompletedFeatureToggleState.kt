package com.torleno.islearn.corecontent.domain

/**
 * How a build treats automatic deletion of completed content: as the learner chooses, or fixed
 * on or off.
 */
enum class AutoDeleteCompletedFeatureToggleState {
    ENABLED,
    DISABLED_AND_DELETE_CONTENT,
    DISABLED_AND_KEEP_CONTENT,
}
