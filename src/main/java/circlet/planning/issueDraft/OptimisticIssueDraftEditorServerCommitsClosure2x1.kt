/*
 * Waits for the editor's draft to load, then fetches the draft's IssueCommits extension as a
 * reactive property.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueArena
import circlet.planning.IssueCommits
import circlet.planning.IssueDraft
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.client.propertyFetch
import circlet.platform.client.toExtensionRef
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.awaitLoaded

internal class OptimisticIssueDraftEditorServerCommitsClosure2x1(
    private val editor: OptimisticIssueDraftEditor
) : suspend (Lifetimed, String) -> Property<IssueCommits> {
    override suspend fun invoke(lifetimed: Lifetimed, key: String): Property<IssueCommits> {
        // Suspends here while the draft is still loading, and the caller's lifetime bounds that
        // wait.
        val issueDraft = editor.draft.awaitLoaded(lifetimed.lifetime)
        // The ref combines the draft id with the arena id derived from key, inside the client's
        // arena, and is then narrowed to the commits extension.
        val extensionRef = Ref<IssueDraft>(issueDraft.id, IssueArena.id(key), editor.workspace.client.arena)
            .toExtensionRef(IssueCommits::class)
        return propertyFetch(extensionRef)
    }
}
