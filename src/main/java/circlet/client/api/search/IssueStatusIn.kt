/*
 * Status criteria for an any-of filter, matching by id, by name, or by resolved option; every
 * variant reports itself as never empty, since each always carries a value.
 */
package circlet.client.api.search

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

sealed class IssueStatusIn : AnyOfFilterValue {
    @ApiSerializable
    data class Id(val id: String) : IssueStatusIn() {
        override val isEmpty: Boolean
            get() = false
    }

    @ApiSerializable
    @ApiFlagAnnotation(SearchApiFlags.SearchByStatusName::class)
    data class Name(val name: String) : IssueStatusIn() {
        override val isEmpty: Boolean
            get() = false
    }

    @ApiSerializable
    data class Resolved(val value: ResolvedOption) : IssueStatusIn() {
        override val isEmpty: Boolean
            get() = false
    }
}
