package com.torleno.islearn.corecontent.domain.homework

/**
 * Whether the portal runs the improved assignments (curators in place of experts among them).
 */
interface IAssignmentImprovementFeatureToggle {
    fun isEnabled(): Boolean
}
