package com.torleno.islearn.feature_account_impl.debug

import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * Source of the debug URL chooser's addresses; a release build offers none.
 */
@FeatureScope
class DebugAccountUrlsProvider @Inject constructor()
