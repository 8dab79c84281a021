/*
 * Tests the changes tree of a branch comparison. It checks that the file order follows the
 * directory tree, that previous and next follow the selected file, and that each file's details
 * take its discussion counts from counters keyed by path. The three merged files, the selection
 * and the counters are shared properties handed to one view model.
 */
package circlet.code.compare

import circlet.client.api.GitCommitChangeType
import circlet.client.api.GitEntryType
import circlet.client.api.GitMergedFile
import circlet.code.api.DiscussionCounter
import circlet.code.review.MergePreviewWithFiles
import circlet.code.review.changes.ChangeTreeItemIcon
import circlet.code.review.changes.ChangesTreeNavigationItem
import circlet.code.review.changes.DiscussionCounters
import circlet.platform.api.Ref
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.ui.TocEntry
import runtime.ui.TocGroup
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class CompareBranchesChangesTreeVMTest {
    private val lifetime = LifetimeSource()

    @AfterEach
    fun stop() = lifetime.terminate()

    /**
     * Builds a modified file with the given source and target ids; conflicting marks it as a
     * conflict.
     */
    private fun file(name: String, source: String?, target: String?, conflicting: Boolean = false) =
        GitMergedFile(name, GitEntryType.FILE, GitCommitChangeType.MODIFIED, null, source, null, target, null, conflicting)

    private val readme = file("README.md", "s1", "t1")
    private val main = file("src/Main.kt", "s2", null)
    private val util = file("src/a/Util.kt", null, "t3", conflicting = true)
    private val selected = mutableProperty<GitMergedFile?>(null)
    private val counters = mutableProperty<DiscussionCounters?>(null)
    private val vm = CompareBranchesChangesTreeVM(lifetime, selected, property(null), "repo",
        MergePreviewWithFiles(Ref("p1", "projects"), "repo", "refs/heads/feature", "refs/heads/main", listOf(readme, main, util), false),
        null, counters)

    @Test
    fun `the changes follow the directory tree, and the neighbours follow the selected change`() {
        // Directories come before files at each level. At the root, src comes before README.md
        // even though "R" sorts before "s"; inside src, a/Util.kt comes before Main.kt.
        assertEquals(listOf(util, main, readme), vm.changes)
        val src = vm.treeModel.roots.first() as TocGroup
        assertEquals("src", src.name)
        // Each child of src is either a group that holds one entry (a/ holding Util.kt) or an
        // entry itself; single unwraps the group.
        assertEquals(listOf("src/a/Util.kt", "src/Main.kt"), src.children.map {
            ((it as? TocGroup)?.children?.single() ?: it).let { node -> (node as TocEntry).value.visiblePath }
        })

        selected.value = main
        // Util.kt shows the conflict icon because it is conflicting, and README.md shows the
        // modified one.
        assertEquals(ChangesTreeNavigationItem("src/a/Util.kt", ChangeTreeItemIcon.Conflict, null), vm.navigation.prevChange.value)
        assertEquals(ChangesTreeNavigationItem("README.md", ChangeTreeItemIcon.Modified, null), vm.navigation.nextChange.value)
        vm.navigation.next()
        // next moves the selection to the next change, so neighbours are written back through the
        // selection property.
        assertEquals(readme, selected.value)
        // README.md is the last change, so it has no next.
        assertNull(vm.navigation.nextChange.value)
    }

    @Test
    fun `without a reading model every file reads as read, and its discussions come from the counters of its path`() {
        // Before any counters arrive, a file counts zero discussions.
        assertEquals(DiscussionCounter.ZERO, vm.filesToDetails.value.getValue(main).discussionsCount)

        // Counters are keyed by the file's path, so "src/Main.kt" reaches the main file.
        counters.value = DiscussionCounters(mapOf("src/Main.kt" to DiscussionCounter(unresolved = 2)))

        val details = vm.filesToDetails.value.getValue(main)
        assertEquals(2, details.discussionsCount.unresolved)
        assertTrue(details.isRead)
        assertNull(details.markAsManualRead)
    }
}
