/*
 * Reports the outcome of reading messages as a Type, with an optional new read time.
 */
package circlet.client.api

import circlet.platform.api.KotlinXDateTime

data class MessagesWithGapsReadingResult(val type: Type, val newReadTime: KotlinXDateTime? = null) {
    enum class Type {
        NO_READER,
        NO_UNREAD_IN_ARGUMENT,
        HAS_UNREAD_BEFORE_FIRST_MESSAGE,
        ALREADY_READ,
        READ_PARTIALLY,
        READ;

        /**
         * Wraps this constant and the optional read time into a result, so callers can write
         * READ.create(time).
         */
        fun create(newReadTime: KotlinXDateTime? = null) = MessagesWithGapsReadingResult(this, newReadTime)
    }
}
