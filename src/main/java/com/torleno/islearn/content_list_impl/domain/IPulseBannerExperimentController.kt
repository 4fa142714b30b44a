package com.torleno.islearn.content_list_impl.domain

/**
 * Decides whether the content list shows the Pulse survey banner, and handles its close and open
 * taps.
 */
interface IPulseBannerExperimentController {
    fun canShow(): Boolean

    fun onClose()

    fun openSurvey()
}
