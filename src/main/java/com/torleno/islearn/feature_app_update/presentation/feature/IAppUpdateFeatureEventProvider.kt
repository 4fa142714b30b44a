package com.torleno.islearn.feature_app_update.presentation.feature

import com.torleno.islearn.corefeature.feature.IFeatureEventProvider

/**
 * The in-app update over the main menu: its sheet and the messages of the download.
 */
interface IAppUpdateFeatureEventProvider : IFeatureEventProvider
