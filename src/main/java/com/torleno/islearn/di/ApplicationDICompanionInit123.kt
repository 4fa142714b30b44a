/*
 * Returns a factory that builds a new resources navigator on each call from the captured
 * application, the shared navigator and the shared analytics logger.
 */
package com.torleno.islearn.di

import android.app.Application

import com.torleno.islearn.feature_resources_base.navigation.IResourcesNavigator
import com.torleno.islearn.navigation.ResourcesNavigator

internal fun resourcesNavigator(applicationContext: Application): () -> IResourcesNavigator = { ResourcesNavigator(applicationContext, ApplicationDICompanion.navigator, ApplicationDICompanion.analyticsLogger) }
