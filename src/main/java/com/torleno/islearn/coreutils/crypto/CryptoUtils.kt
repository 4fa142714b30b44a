/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lowercase hex characters, or returns an empty
 * string when MD5 is unavailable.
 */
package com.torleno.islearn.coreutils.crypto

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object CryptoUtils {

    fun md5(str: String): String {
        return try {
            val instance = MessageDigest.getInstance("MD5")
            instance.update(str.toByteArray())
            val bs = instance.digest()
            val buffer = StringBuffer()
            var i = 0
            val length = bs.size
            while (i < length) {
                // Masking maps a signed byte to 0–255, so -1 gives "ff" rather than "ffffffff".
                var hex = Integer.toHexString(0xFF and bs[i].toInt())
                // Pads each byte to two digits: 10 gives "a", then "0a".
                while (hex.length < 2) {
                    hex = "0$hex"
                }
                buffer.append(hex)
                i++
            }
            buffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }
}
