/*
 * Groups elements; copyWith returns a new MCGroup with the elements replaced and leaves this one
 * unchanged.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MCGroup(override val elements: List<MCElement>) : MCDetailsWithElements {
    override fun copyWith(elements: List<MCElement>): MCGroup = copy(elements)
}
