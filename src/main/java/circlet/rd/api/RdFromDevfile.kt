/*
 * Points a configuration source at a devfile path and revision.
 */
package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public data class RdFromDevfile(
    val path: String,
    val configurationRevision: String
) : RdConfigurationSource {
    /**
     * Strips leading slashes on both sides first, so "/a/b.yaml" equals "a/b.yaml"; nothing else
     * is normalized.
     */
    public fun sameDevfile(otherDevfile: String): Boolean {
        return path.trimStart('/') == otherDevfile.trimStart('/')
    }
}
