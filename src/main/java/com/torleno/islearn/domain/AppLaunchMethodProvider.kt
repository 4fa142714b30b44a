/*
 * Process-wide singleton that keeps the current launch method in a MutableStateFlow starting at
 * LAUNCHER. Reading and writing method go straight to the flow's value, which is never exposed as
 * a flow.
 */
package com.torleno.islearn.domain

import com.torleno.islearn.corefeature.IAppLaunchMethodProvider
import com.torleno.islearn.corefeature.IAppLaunchMethodStorage
import com.torleno.islearn.corefeature.LaunchMethod
import kotlinx.coroutines.flow.MutableStateFlow

object AppLaunchMethodProvider : IAppLaunchMethodProvider, IAppLaunchMethodStorage {

    private val mFlow = MutableStateFlow(LaunchMethod.LAUNCHER)

    override var method: LaunchMethod
        get() = mFlow.value
        set(value) {
            mFlow.value = value
        }
}
