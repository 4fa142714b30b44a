package com.torleno.islearn.core_navigation

/**
 * Names the local Cicerone instances; feature navigation uses MAIN.
 */
enum class Holder{ROOT, MAIN}
