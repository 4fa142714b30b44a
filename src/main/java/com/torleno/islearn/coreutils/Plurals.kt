/*
 * Fills a format string with a number after choosing one of the comma-separated word forms inside
 * square brackets, e.g. "%d [file,files]" with 3 gives "3 files".
 */
package com.torleno.islearn.coreutils

object Plurals {
    fun getPluralizedString(language: Language, string: String, num: Long): String {
        val stringVariantsWithBrackets = string
            .substringAfter("[")
            .substringBefore("]")
        if (stringVariantsWithBrackets.isEmpty())
            return String.format(string, num)
        val stringVariants = stringVariantsWithBrackets.split(",")
        if (stringVariants.size < 2)
            return String.format(string, num)
        // Russian picks among three forms by the last digits; the other languages take the first
        // form for exactly 1 and the second otherwise.
        val stringNum = when (language) {
            Language.RU -> chooseRussianStringNum(num)
            Language.EN, Language.PT, Language.FR, Language.OTHER -> chooseOtherLanguageStringNum(num)
        }
        // An index past the listed forms, such as 2 for Russian 5 with only two forms, falls back
        // to formatting the original string with its brackets.
        val parameterValue = try {
            stringVariants[stringNum].trim()
        } catch (e: Exception) {
            return String.format(string, num)
        }
        val pluralizedString = string.substringBefore('[') + parameterValue + string.substringAfter(']')
        return String.format(pluralizedString, num)
    }

    /**
     * Last digit 1 gives 0, 2-4 gives 1, 0 or 5-9 or last two digits 10..19 gives 2; e.g. 21→0, 3→1, 12→2.
     */
    private fun chooseRussianStringNum(num: Long): Int {
        val remainder10 = num % 10
        return if (remainder10 == 0L
            || remainder10 in 5..9
            || (num % 100 in 10..19)
        ) 2 else if (num % 10 == 1L) 0 else 1
    }

    private fun chooseOtherLanguageStringNum(num: Long): Int {
        return if (num == 1L) 0 else 1
    }
}
