/*
 * Deprecated outline with an optional icon element and optional text, matched against a predicate
 * by containsDetails.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable
import runtime.orFalse

@ApiSerializable
@Deprecated("To be dropped one year after the release of inline MC elements")
data class MCOutlineLegacy(
    val icon: MCElement?,
    val text: MCText?,
) : MCOutline {
    override fun containsDetails(predicate: (MCElementDetailsBase) -> Boolean): Boolean {
        // Short-circuits, so the text is tested only when the icon is null, has no details, or
        // fails; the text itself serves as the details.
        return icon?.details?.let(predicate).orFalse() || text?.let(predicate).orFalse()
    }
}
