/*
 * Deprecated marker for issue deletion details, with no fields.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@Deprecated("replaced with MC")
@ApiSerializable
class IssueDeletedDetails : IssueChangedM2Details
