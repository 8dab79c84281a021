/*
 * Tests the click-selection rules of a commit list item. The list stands in as a minimal
 * CommitListVM whose only changing state is selectedRevisions, which the items' toggles write.
 */
package circlet.code.commitList

import circlet.client.api.BranchInfo
import circlet.client.api.FulfillmentStatus
import circlet.client.api.GitAuthorInfo
import circlet.client.api.GitCommitInfo
import circlet.client.api.PR_Project
import circlet.code.api.GitCommitWithGraph
import circlet.common.commits.RepositoryCommitId
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.RefComparableMap
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.reactive.refComparable
import kotlin.test.assertEquals

class CommitListItemVMImplTest {
    private val lifetime = LifetimeSource()

    /**
     * project throws when read, so the test fails if selecting a commit ever reads it. Every other
     * list property holds a fixed empty value or null.
     */
    private val list = object : CommitListVM {
        override val lifetime get() = this@CommitListItemVMImplTest.lifetime
        override val project: PR_Project get() = error("not read by the selection")
        override val repos = listOf("repo")
        override val itemModels: Property<RefComparableList<CommitListItemVM>> = property(emptyList<CommitListItemVM>().refComparable())
        override val selectedRevisions: MutableProperty<Set<RepositoryCommitId>> = mutableProperty(emptySet())
        override val repoDefaultBranches: Property<RefComparableMap<String, BranchInfo?>> = property(emptyMap<String, BranchInfo?>().refComparable())
        override val revisionToStatus: Property<RefComparableMap<String, FulfillmentStatus?>?> = property(null)
    }

    /**
     * Builds an item for commit <id> in "repo", with no parents, at position 0.
     */
    private fun item(id: String) = CommitListItemVMImpl(lifetime, list,
        GitCommitWithGraph("repo", GitCommitInfo(id, "m", 0, 0, GitAuthorInfo("a", "a@b"), null, emptyList())), 0)

    @AfterEach
    fun stop() = lifetime.terminate()

    @Test
    fun `a click selects only its commit, ctrl adds and removes, a click on the only selected commit clears`() {
        val first = item("c1")
        val second = item("c2")
        // toggleSelected is nullable; the !! fails the test if an item does not offer it.
        val toggleFirst = first.toggleSelected!!
        val toggleSecond = second.toggleSelected!!

        // The first argument is the ctrl flag. A plain click on c1 selects only c1, and ctrl on c2
        // then adds c2, giving {c1, c2}.
        toggleFirst(false, null, CommitRowClickTarget.ROW)
        toggleSecond(true, null, CommitRowClickTarget.ROW)
        assertEquals(setOf(RepositoryCommitId("repo", "c1"), RepositoryCommitId("repo", "c2")), list.selectedRevisions.value)

        // Ctrl on an already selected commit removes it, leaving {c2}.
        toggleFirst(true, null, CommitRowClickTarget.ROW)
        assertEquals(setOf(RepositoryCommitId("repo", "c2")), list.selectedRevisions.value)

        // A plain click on the only selected commit clears the selection rather than keeping it.
        toggleSecond(false, null, CommitRowClickTarget.ROW)
        assertEquals(emptySet(), list.selectedRevisions.value)
    }
}
