/*
 * Any-of filter value wrapping an optional tag reference, available under the tag-name search
 * flag, and empty when that reference is null.
 */
package circlet.client.api.search

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(SearchApiFlags.SearchByTagName::class)
class PlanningTagFilterValue(val tagIn: PlanningTagIn?) : AnyOfFilterValue {
    override val isEmpty: Boolean
        get() = tagIn == null

    /**
     * Equality and hash use only tagIn, so two instances holding equal references compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is PlanningTagFilterValue && tagIn == other.tagIn
    }

    override fun hashCode(): Int {
        return tagIn?.hashCode() ?: 0
    }
}
