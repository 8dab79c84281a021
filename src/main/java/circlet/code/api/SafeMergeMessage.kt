/*
 * Pairs a message text with its kind, Progress, Success or Error, as one serializable value.
 */
package circlet.code.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class SafeMergeMessage(
    val type: Type,
    val message: String
) {

    enum class Type {
        Progress,
        Success,
        Error;
    }
}
