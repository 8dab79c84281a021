/*
 * Defines gateway-to-sidecar messages and their JSON conversion; input that fails polymorphic
 * decoding is retried as Unknown.
 */
package circlet.rd.gateway.sidecar.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.intellij.lang.annotations.Language

@Serializable
public sealed interface GwToSidecarMessage {
    @Serializable
    @SerialName("Ping")
    public data class Ping(
        public val timestamp: Long,
    ) : GwToSidecarMessage

    // Fallback for messages whose type is not recognized
    @Serializable
    public data class Unknown(
        public val type: String? = null, // 'type' discriminator value can be missing
    ) : GwToSidecarMessage

    public companion object {
        public fun GwToSidecarMessage.encodeToJson(): String = codec.encodeToString(this)
        public fun decodeFromJson(@Language("JSON") raw: String): GwToSidecarMessage =
            try {
                // The default type discriminator selects the subclass, e.g.
                // {"type":"Ping","timestamp":5} gives Ping(5).
                codec.decodeFromString<GwToSidecarMessage>(raw)
            } catch (e: SerializationException) {
                // Unknown keeps the type value if present; malformed JSON still throws here.
                codec.decodeFromString<GwToSidecarMessage.Unknown>(raw)
            }

        private val codec = Json {
            // Dropping extra keys lets Unknown accept objects of any shape.
            ignoreUnknownKeys = true
        }
    }
}
