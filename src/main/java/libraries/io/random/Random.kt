package libraries.io.random

import java.security.SecureRandom

/** A unique id, as text. */
data class UID(val value: String) {
    override fun toString(): String = value
}

object Random {
    private val random = SecureRandom()
    private const val ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    /** A random string of [length] letters and digits. */
    fun nextString(length: Int): String = buildString(length) {
        // Each character is drawn from 62 letters and digits.
        repeat(length) { append(ALPHABET[random.nextInt(ALPHABET.length)]) }
    }

    /**
     * Twelve characters give 62^12, about 3.2e21, possible ids.
     */
    fun nextUID(): UID = UID(nextString(12))
}
