/*
 * Holds fallback text that textContent uses whenever details is null.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MCElement(val defaultText: String, val details: MCElementDetails?) {
}
