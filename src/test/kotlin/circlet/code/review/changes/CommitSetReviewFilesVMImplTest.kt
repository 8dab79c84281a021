/*
 * Checks that sortReviewChangedFiles drops directory and gitlink entries and orders the remaining
 * files the way the files tree shows them.
 */
package circlet.code.review.changes

import circlet.client.api.GitCommitChange
import circlet.client.api.GitCommitChangeType
import circlet.client.api.GitEntryType
import circlet.client.api.GitFile
import circlet.code.api.ChangeInReview
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class CommitSetReviewFilesVMImplTest {
    /**
     * Builds an ADDED change with no old file, so only new.path carries the path that the sort and
     * the assertion read.
     */
    private fun change(path: String, type: GitEntryType = GitEntryType.FILE) = ChangeInReview("main",
        GitCommitChange(GitCommitChangeType.ADDED, null, GitFile("c1", path, "b", type, null), "c1", null), false)

    @Test
    fun `changed files come in the order of the files tree, without directories and submodules`() {
        val changes = listOf(change("b.kt"), change("src/z.kt"), change("lib", GitEntryType.GITLINK), change("src/a.kt"), change("docs", GitEntryType.DIRECTORY))

        // src/a.kt and src/z.kt come before the top-level b.kt, and the gitlink lib and the
        // directory docs are left out.
        assertEquals(listOf("src/a.kt", "src/z.kt", "b.kt"), sortReviewChangedFiles(changes).map { it.change.new!!.path })
    }
}
