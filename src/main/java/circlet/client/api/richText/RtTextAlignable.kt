/*
 * Implemented by nodes that expose a deprecated, nullable text alignment.
 */
package circlet.client.api.richText

interface RtTextAlignable {
    @Deprecated("RtTextAlign is deprecated, alignments are no longer supported")
    val textAlign: RtTextAlign?
}
