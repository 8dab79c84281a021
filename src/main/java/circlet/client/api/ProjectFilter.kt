/*
 * Deprecated full-text-search filter on an optional project reference, which is null by default.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@Deprecated("Should be deleted")
class ProjectFilter(override val ref: Ref<PR_Project>? = null) : FTSQueryEntityFilter<PR_Project>
