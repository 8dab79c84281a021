/*
 * Serializable interface extending MCElementDetails that declares no members of its own.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface MCTextOrInline : MCElementDetails
