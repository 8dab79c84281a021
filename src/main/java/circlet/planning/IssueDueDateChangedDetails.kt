/*
 * Carries the old and new due date for an issue change, either of which may be null; deprecated in
 * favour of MC.
 */
package circlet.planning

import circlet.platform.api.KotlinXDate
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@Deprecated(message = "replaced with MC")
data class IssueDueDateChangedDetails(
    val oldDueDate: KotlinXDate?,
    val newDueDate: KotlinXDate?
) : IssueChangedM2Details {

}
