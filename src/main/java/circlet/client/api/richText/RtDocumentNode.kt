/*
 * Sealed, serializable root of the node types, so every implementation must sit in this package
 * and module.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public sealed interface RtDocumentNode
