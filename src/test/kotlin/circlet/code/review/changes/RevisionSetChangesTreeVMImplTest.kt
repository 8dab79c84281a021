/*
 * Tests the changes tree of a revision set built from a fixed list of changes. It checks how the
 * tree groups files under their directory, labels a change whose path moved as a rename, and
 * follows the highlighted and selected properties. No server reply is set, as the tree only needs
 * the given list.
 */
package circlet.code.review.changes

import circlet.client.api.GitCommitChange
import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.GitCommitChangeType
import circlet.client.api.GitEntryType
import circlet.client.api.GitFile
import circlet.client.api.ProjectKey
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.mutableProperty
import runtime.ui.TocEntry
import runtime.ui.TocGroup
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class RevisionSetChangesTreeVMImplTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        // A new token is issued on every token() call rather than once per instance.
        override suspend fun token() = TokenInfo(server.auth.issueToken())
    })

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    /**
     * The blob id is derived from the path, so every file has a different blob.
     */
    private fun file(path: String) = GitFile("c1", path, "b-$path", GitEntryType.FILE, null)

    @Test
    fun `the tree of a revision set follows the highlighted and the selected change`() {
        // A MODIFIED change whose old and new paths differ should be shown as a rename.
        val renamed = GitCommitChangeInRepository("repo", GitCommitChange(GitCommitChangeType.MODIFIED, file("src/Old.kt"), file("src/New.kt"), "c1", null))
        val added = GitCommitChangeInRepository("repo", GitCommitChange(GitCommitChangeType.ADDED, null, file("README.md"), "c1", null))
        val selected = mutableProperty<GitCommitChangeInRepository?>(null)
        val highlighted = mutableProperty<GitCommitChangeInRepository?>(null)
        val vm = RevisionSetChangesTreeVMImpl(lifetime, client, LimitedList(listOf(added, renamed), 3), emptyMap(),
            selected, highlighted, ProjectKey("PRJ"), "repo")

        // The changes come as a LimitedList, and for this one the tree reports them as not
        // complete.
        assertFalse(vm.changesComplete)
        // The src group is the first root even though added comes first in the list. Its only
        // child is the renamed file, while README.md stays outside it.
        val src = vm.treeModel.roots.first() as TocGroup
        val item = (src.children.single() as TocEntry).value
        assertEquals("src/New.kt", item.visiblePath)
        // The entry shows the new path, and the rename title names the old one.
        assertEquals("Renamed from src/Old.kt", item.changeTypeIcon?.title)

        highlighted.value = renamed
        // Highlighting reaches the existing entry at once, with no rebuild of the tree.
        assertTrue(item.isHighlighted.value)
        selected.value = added
        // With README.md selected, the next change is the renamed file, given with its new path
        // and rename title.
        val next = vm.navigation.nextChange.value!!
        assertEquals("src/New.kt" to "Renamed from src/Old.kt", next.name to next.icon.title)
    }
}
