package circlet.planning.issues

import circlet.planning.PlanningTag
import circlet.planning.joinTagPath
import circlet.platform.client.resolve

fun PlanningTag.ancestorsAndSelf(): Sequence<PlanningTag> {
    // stops at the first ancestor seen twice, so a cyclic parent chain ends
    val visited = mutableSetOf<String>()
    return generateSequence(this) { tag ->
        val next = tag.parent?.resolve()
        when {
            next == null -> null
            visited.add(next.id) -> next
            else -> null
        }
    }
}

/**
 * Keeps this tag plus at most jointParentsLength nearest ancestors, root-most first; null keeps
 * the whole chain. For C under B under A, passing 1 gives B then C.
 */
fun PlanningTag.withText(jointParentsLength: Int? = null): PlanningTagWithText {
    val segments = ancestorsAndSelf().toList()
        .take(jointParentsLength?.let { it + 1 } ?: Int.MAX_VALUE)
        .reversed()
    val hierarchicalText = segments.joinTagPath { it.name }
    return PlanningTagWithText(this, hierarchicalText)
}
