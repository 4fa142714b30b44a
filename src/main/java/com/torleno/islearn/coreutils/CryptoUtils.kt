/*
 * Hashes a string with MD5 and returns the digest as lowercase hex, or an empty string if MD5 is
 * unavailable.
 */
package com.torleno.islearn.coreutils

import java.security.NoSuchAlgorithmException

object CryptoUtils {
    fun md5(str: String): String {
        return try {
            val instance = java.security.MessageDigest.getInstance("MD5")
            val digest = instance.digest(str.toByteArray())
            val sb = StringBuffer()
            digest.forEach({
                // Masking with 0xFF turns a negative byte into 0..255, and the loop pads it, so
                // 0x0A gives "0a" and each byte adds two characters.
                var c = Integer.toHexString(it.toInt() and 0xFF)
                while (c.length<2) {
                    c = "0"+c
                }
                sb.append(c)
            })
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }
}
