/*
 * Serializable, memberless type for the checklist input carried by the create and edit requests.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface ChecklistBodyIn
