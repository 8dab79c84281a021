/*
 * Deprecated set of four alignment values. Both annotations state that alignments are no longer
 * supported, and the HTTP API marks the set for removal.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated

@Deprecated("RtTextAlign is deprecated, alignments are no longer supported")
@HttpApiDeprecated(message = "RtTextAlign is deprecated, alignments are no longer supported", since = "2023-10-17", forRemoval = true)
enum class RtTextAlign {
    left,
    center,
    right,
    justify
}
