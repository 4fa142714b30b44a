package com.torleno.islearn.feature_app_update.presentation.feature

import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * A debug build is not installed from the store, so it has no store update to start or put off.
 */
@FeatureScope
class DebugAppUpdateFeatureHandler @Inject constructor() : IAppUpdateFeatureHandler {
    override fun update() = Unit

    override fun deny() = Unit
}
