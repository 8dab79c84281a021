/*
 * Small shared helpers: null read as false, JDK wrappers for floorMod, Base64 and SHA-256, and a
 * clock whose default reads System.currentTimeMillis.
 */
package runtime

import java.security.MessageDigest

fun Boolean?.orFalse(): Boolean = this ?: false

object Math {
    /**
     * The result takes the sign of y: floorMod(-7, 3) is 2, where -7 % 3 is -1.
     */
    fun floorMod(x: Int, y: Int): Int = java.lang.Math.floorMod(x, y)
}

object Base64 {
    /** Standard Base64 with '=' padding. */
    fun encodeBytes(bytes: ByteArray): String = java.util.Base64.getEncoder().encodeToString(bytes)
}

fun ByteArray.sha256(): ByteArray = MessageDigest.getInstance("SHA-256").digest(this)

interface TimeService {
    /** Milliseconds since the epoch. */
    fun now(): Long
}

val defaultTimeService: TimeService = object : TimeService {
    override fun now(): Long = System.currentTimeMillis()
}

/** The user's dark theme choice. */
enum class DarkTheme { AUTO, ENABLED, DISABLED }
