/*
 * Contract for turning a ResourcesAppModelError into text for display.
 */
package com.torleno.islearn.feature_resources_base.presentation

import com.torleno.islearn.feature_resources_base.domain.ResourcesAppModelError

interface IErrorsTextProvider {
  fun from(error: ResourcesAppModelError): String
}
