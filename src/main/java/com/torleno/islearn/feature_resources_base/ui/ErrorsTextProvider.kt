/*
 * Implements IErrorsTextProvider with Android string resources, one string for each
 * ResourcesAppModelError constant. The when is an expression with no else branch, so it must cover
 * every constant. Adding a constant stops compilation here until a string is mapped for it.
 */
package com.torleno.islearn.feature_resources_base.ui

import android.content.res.Resources

import com.torleno.islearn.feature_resources_base.R
import com.torleno.islearn.feature_resources_base.domain.ResourcesAppModelError
import com.torleno.islearn.feature_resources_base.presentation.IErrorsTextProvider

class ErrorsTextProvider(private val resources: Resources) : IErrorsTextProvider {
  override fun from(error: ResourcesAppModelError): String {
    return when (error) {
      ResourcesAppModelError.UNKNOWN -> resources.getString(R.string.unknown_error)
      ResourcesAppModelError.NO_CONNECTION -> resources.getString(R.string.no_internet_connection)
      ResourcesAppModelError.OPEN_FILE_ERROR -> resources.getString(R.string.open_in_file_error)
      ResourcesAppModelError.OPEN_IN_BROWSER_ERROR -> resources.getString(R.string.open_in_browser_error)
    }
  }
}
