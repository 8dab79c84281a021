/*
 * Refers to a tag either by id or by a path of names, and both forms compare by value.
 */
package circlet.client.api.search

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class PlanningTagIn {
    data class Id(val id: String) : PlanningTagIn()

    data class Name(val path: List<String>) : PlanningTagIn()
}
