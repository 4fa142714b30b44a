/*
 * Holds one Cicerone per Holder within a feature scope, created on the first request. Later calls
 * with the same Holder get that instance, so callers asking for ROOT share one router.
 */
package com.torleno.islearn.core_navigation

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class LocalCiceroneStorage @Inject constructor() {
    private val containers = HashMap<Holder, Cicerone<Router>>()

    fun getCicerone(name: Holder) =
        containers.getOrPut(name) {
            Cicerone.create()
        }
}
