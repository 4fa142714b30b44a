/*
 * Lists what the host must supply to build the core feature component.
 */
package com.torleno.islearn.corefeature.di

import android.content.Context
import kotlinx.coroutines.flow.Flow

interface ICoreFeatureDependencies {
    val applicationContext: Context
    val foregroundFlow: Flow<Boolean>
}
