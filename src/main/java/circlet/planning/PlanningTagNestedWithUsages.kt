/*
 * Pairs a tag reference with its nested tag references and a usage count.
 */
package circlet.planning

import circlet.platform.api.Ref

data class PlanningTagNestedWithUsages(
    val tag: Ref<PlanningTag>,
    val nested: List<Ref<PlanningTag>>,
    val usages: Int
)
