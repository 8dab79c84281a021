/*
 * Deprecated serializable query filter builder that holds a single entity key.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@Deprecated("This API is deprecated")
@ApiSerializable
class AdditionalEntityFilterBuilder(
    val entityKey: String,
) : FTSQueryFilterBuilder
