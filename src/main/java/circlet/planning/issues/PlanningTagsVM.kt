/*
 * Supplies a base view-model for choosing planning tags in one project: a filtered, paged tag
 * list, creating a tag from a typed path, and deleting. Subclasses decide which tags the list
 * offers and what setting a tag does. The extension functions at the end walk a tag's parent chain
 * to build the path text shown for each list entry.
 */
package circlet.planning.issues

import circlet.client.api.ProjectIdentifier
import circlet.planning.PlanningTag
import circlet.planning.joinTagPath
import circlet.planning.splitTagPath
import circlet.planning.api.impl.issues
import circlet.platform.client.KCircletClient
import circlet.platform.client.XFilteredListStateOnFluxBatch
import circlet.platform.client.resolve
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.refComparable
import runtime.x.XFilteredListState
import runtime.x.transform

abstract class PlanningTagsVM(
    override val lifetime: Lifetime,
    private val client: KCircletClient,
    private val projectId: Property<String>
) : Lifetimed {

    companion object {
        /**
         * Returns a factory, so each caller gets its own list state bound to its lifetime and
         * starting filter. Pages hold 30 tags keyed by id, fetched with the filter's text. Each
         * page is then narrowed by the predicate and converted to full path text.
         */
        fun tagsListState(
            projectId: String,
            client: KCircletClient,
            isTagSuggested: (String) -> Boolean
        ): (Lifetimed, String) -> XFilteredListState<PlanningTagWithText> = { lt, nameFilter ->
            XFilteredListStateOnFluxBatch(
                lt.lifetime,
                client,
                30,
                { it.id },
                { mt, bt -> client.api.issues().hierarchicalTags(ProjectIdentifier.Id(projectId), bt, mt.text) },
                mutableProperty(nameFilter)
            ).transform { hierTags, _ ->
                // keep only the tags accepted by the caller
                hierTags
                    .filter { isTagSuggested(it.id) }
                    .map { it.resolve().withText() }
                    .refComparable()
            }
        }

        /**
         * The path is created with no parent tag, so it is anchored at the top level. Blank or
         * unsplittable input yields null without any server call.
         */
        suspend fun createTag(inputText: String, projectId: String, client: KCircletClient): PlanningTag? {
            val fullTagsPath = inputText.splitTagPath()
            if (fullTagsPath.isEmpty()) {
                return null
            }
            return client.api.issues().newHierarchicalTag(
                ProjectIdentifier.Id(projectId), parentTagId = null, path = fullTagsPath
            )?.resolve()
        }

        suspend fun deleteTag(tagId: String, projectId: String, client: KCircletClient) {
            client.api.issues().deleteHierarchicalTag(ProjectIdentifier.Id(projectId), tagId)
        }
    }

    /**
     * Recomputed on every read, so it uses whatever project is current at that moment; later
     * project changes do not affect states already built.
     */
    val tagsListState: (Lifetimed, String) -> XFilteredListState<PlanningTagWithText>
        get() = tagsListState(projectId.value, client, ::isTagSuggested)

    abstract suspend fun setTag(tag: PlanningTag)

    abstract fun isTagSuggested(tagId: String): Boolean

    /**
     * The tag is set only when creation returned one; null passes straight through.
     */
    suspend fun createAndSetTag(inputText: String): PlanningTag? {
        val tag = createTag(inputText, projectId.value, client)
        tag?.let { setTag(it) }
        return tag
    }

    /**
     * Uses the given project, not the bound project property.
     */
    suspend fun deleteTag(tagId: String, projectId: String) {
        deleteTag(tagId, projectId, client)
    }
}

/**
 * Yields this tag first, then each parent up the chain. The walk ends at a tag with no parent or
 * at an ancestor id already visited.
 */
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
 * For C under B under A with jointParentsLength 1, take(2) keeps [C, B]. Reversing gives [B, C],
 * which is joined root-first. Null keeps the whole chain.
 */
fun PlanningTag.withText(jointParentsLength: Int? = null): PlanningTagWithText {
    val segments = ancestorsAndSelf().toList()
        .take(jointParentsLength?.let { it + 1 } ?: Int.MAX_VALUE)
        .reversed()
    val hierarchicalText = segments.joinTagPath { it.name }
    return PlanningTagWithText(this, hierarchicalText)
}
