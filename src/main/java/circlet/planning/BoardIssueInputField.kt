/*
 * Input-side form of a board issue field, converted back through asOutput.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface BoardIssueInputField {
    fun asOutput(): BoardIssueField
}
