/*
 * Lets element details build their own MCElement, with the default text set to the content or
 * empty.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface MCElementDetails : MCElementDetailsBase {
    fun toMCElement() = MCElement(contentOrEmpty(), this)
}
