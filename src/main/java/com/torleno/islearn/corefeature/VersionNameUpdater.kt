/*
 * Connects a foreground Boolean flow to ApplicationInfoFlowProvider.saveVersionName inside the
 * given scope. Nothing happens until init is called.
 */
package com.torleno.islearn.corefeature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Stores the installed version name each time the app comes to the foreground.
 */
class VersionNameUpdater(
    private val foregroundFlow: Flow<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val applicationInfoFlowProvider: ApplicationInfoFlowProvider,
    private val versionNameProvider: () -> String,
) {

    /**
     * Each call launches another collector in coroutineScope, so it should be called once.
     * Collection lasts as long as that scope does. False emissions are dropped, and the version
     * name is read afresh on every true one.
     */
    fun init() {
        foregroundFlow
            .filter { it }
            .onEach { applicationInfoFlowProvider.saveVersionName(versionNameProvider()) }
            .launchIn(coroutineScope)
    }
}
