package com.torleno.islearn.corefeature

import kotlinx.coroutines.flow.Flow

interface IApplicationInfoFlowProvider {
    /**
     * The app's version name as last stored, null until it is first stored; a new value means the
     * app was updated.
     */
    val versionNameFlow: Flow<String?>
}
