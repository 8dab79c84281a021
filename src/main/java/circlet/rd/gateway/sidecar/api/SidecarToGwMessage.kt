package circlet.rd.gateway.sidecar.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Messages the dev environment's sidecar sends to the gateway over the relay.
 */
@Serializable
public sealed interface SidecarToGwMessage {
    /**
     * Answer to a Ping, carrying the Ping's timestamp.
     */
    @Serializable
    @SerialName("Pong")
    public data class Pong(
        public val timestamp: Long,
    ) : SidecarToGwMessage

    /**
     * What the sidecar can do; sent once after the connection is made.
     */
    @Serializable
    @SerialName("SidecarCapabilities")
    public data class SidecarCapabilities(
        public val supportsPing: Boolean = false,
    ) : SidecarToGwMessage

    // Fallback for messages whose type is not recognized
    @Serializable
    public data class Unknown(
        public val type: String? = null,
    ) : SidecarToGwMessage

    public companion object {
        public fun decodeFromJson(raw: String): SidecarToGwMessage =
            try {
                codec.decodeFromString<SidecarToGwMessage>(raw)
            } catch (e: SerializationException) {
                // An unrecognized type fails the polymorphic decode and is read as Unknown
                // instead, keeping its "type" field when present. Malformed JSON fails here too
                // and is thrown to the caller.
                codec.decodeFromString<Unknown>(raw)
            }

        private val codec = Json {
            // Fields this side does not know are skipped, so a sidecar that sends extra fields
            // still decodes.
            ignoreUnknownKeys = true
        }
    }
}
