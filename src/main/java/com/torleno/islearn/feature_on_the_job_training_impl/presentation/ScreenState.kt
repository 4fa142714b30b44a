package com.torleno.islearn.feature_on_the_job_training_impl.presentation

/**
 * What the session list shows: a loader until the first load, its lists, or why they can't be
 * loaded.
 */
enum class ScreenState { INIT, CONTENT, NO_CONNECTION, SERVER_ERROR }
