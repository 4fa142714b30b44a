/*
 * Contract for turning a service error result into text for display.
 */
package com.torleno.islearn.contentinfo.presentation.learningTrack

import com.torleno.islearn.corecontent.domain.learningTrack.ServiceResult

interface IErrorTextProvider {

    fun getText(serviceError: ServiceResult.Error): String
}
