package com.torleno.islearn.corefeature

// The enumeration is declared in alphabetical order
enum class AppTheme {
    /**
     * Keep new entries alphabetical; ordinal and values() order follow declaration.
     */
    DARK,
    LIGHT
}
