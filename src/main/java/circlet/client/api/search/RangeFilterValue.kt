/*
 * Marker type for values that can serve as range bounds, available under the search-expression
 * flag.
 */
package circlet.client.api.search

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(SearchApiFlags.SearchExpression::class)
interface RangeFilterValue : FilterValue
