/*
 * Serializable status input carrying a name and an optional oldName, null by default.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ExternalIssueStatusIn(val name: String, val oldName: String? = null)
