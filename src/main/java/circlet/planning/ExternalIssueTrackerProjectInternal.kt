/*
 * Serializable class with no properties and only a no-argument constructor.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ExternalIssueTrackerProjectInternal()
