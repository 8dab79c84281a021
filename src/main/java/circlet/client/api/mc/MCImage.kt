/*
 * Image details given only by src, so their textContent is empty.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MCImage(val src: String) : MCElementDetails
