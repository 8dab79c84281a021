/*
 * Deprecated serializable marker interface for the details of an advanced search item.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@Deprecated("This API is deprecated")
@ApiSerializable
interface AdvancedSearchAdditionalItemDetails
