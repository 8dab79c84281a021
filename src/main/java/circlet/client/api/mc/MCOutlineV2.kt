/*
 * Outline built from inline elements; copyWith swaps the list while keeping this type, and
 * containsDetails scans it.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MCOutlineV2(override val elements: List<MCInlineElement>) : MCOutline, MCDetailsWithInlineElements {
    override fun copyWith(elements: List<MCInlineElement>): MCOutlineV2 = copy(elements = elements)
    /**
     * Elements without details count as non-matching, any stops at the first match, and an empty
     * list yields false.
     */
    override fun containsDetails(predicate: (MCElementDetailsBase) -> Boolean): Boolean =
            elements.any { elem -> predicate(elem.details ?: return@any false) }
}
