/*
 * Converts between version strings and constants and picks a preferred version from a
 * comma-separated list. parse keeps only known entries, in declaration order. preferredFrom takes
 * the last of them. Blank or unrecognised input falls back to V_3_0.
 */
package com.torleno.islearn.coredomain.mapi

enum class MAPIVersion(val string: String) {
    V_3_0("3.0"),
    V_3_1("3.1"),
    V_3_2("3.2"),
    V_3_3("3.3"),
    V_3_4("3.4"),
    V_3_5("3.5"),
    V_3_6("3.6"),
    V_3_7("3.7"),
    V_3_8("3.8"),
    V_3_9("3.9");

    companion object {
        private val STRING_REPRESENTATION: Map<String, MAPIVersion> = MAPIVersion.values().associateBy { it.string }
        private val DEFAULT = MAPIVersion.V_3_0

        fun string(versions: List<MAPIVersion>): String {
            return versions.joinToString(",") { it.string }
        }

        fun preferredFrom(supportedVersions: String): MAPIVersion {
            if (supportedVersions.isBlank()) return DEFAULT
            val parsedVersions = parse(supportedVersions)
            return preferredFrom(parsedVersions)
        }

        /**
         * Returns the last element, which is the highest only when the list is sorted, as parse
         * returns it.
         */
        fun preferredFrom(supportedVersions: List<MAPIVersion>): MAPIVersion {
            if (supportedVersions.isEmpty()) return DEFAULT
            return supportedVersions.last()
        }

        /**
         * Tokens are trimmed and unknown ones dropped; sorted() uses declaration order, so "3.2,
         * 3.0,9.9" gives [V_3_0, V_3_2].
         */
        fun parse(supportedVersions: String): List<MAPIVersion> {
            return supportedVersions
                .split(",")
                .map { it.trim() }
                .mapNotNull { STRING_REPRESENTATION[it] }
                .sorted()
        }
    }

    /**
     * Blank or all-unknown input parses to an empty list, so V_3_0 counts as contained in "".
     */
    fun containsIn(versions: String): Boolean {
        val list = parse(versions)
        // No known versions listed: only the default version is assumed
        if (list.isEmpty()) return this == DEFAULT
        return list.contains(this)
    }

    override fun toString(): String {
        return string
    }
}
