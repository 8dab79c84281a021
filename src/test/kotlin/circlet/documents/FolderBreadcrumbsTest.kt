/*
 * Tests folderBreadcrumbsImpl on chains of folders kept in a map behind a small RefResolver, so
 * parent refs resolve without a client. Each call to folder stores its record under its id, so a
 * chain is built from the root down before the crumbs of its last folder are asked for.
 */
package circlet.documents

import circlet.client.api.DocumentFolder
import circlet.client.api.PersonalDocumentContainerInfo
import circlet.client.api.TD_MemberProfile
import circlet.common.permissions.ViewFoldersMetadata
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import kotlin.test.Test
import kotlin.test.assertEquals

class FolderBreadcrumbsTest {
    private val folders = HashMap<String, DocumentFolder>()
    private val resolver = object : RefResolver {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ARecord> resolveRef(ref: Ref<T>): T? = folders[ref.id] as T?
    }
    private val me = Ref<TD_MemberProfile>("me", "members", resolver)

    private fun folder(id: String, parent: String?, viewable: Boolean, owner: String? = null) =
        DocumentFolder(id, id, id, parent?.let { Ref(it, "folders", resolver) },
            owner?.let { PersonalDocumentContainerInfo(Ref(it, "members", resolver)) },
            if (viewable) listOf(ViewFoldersMetadata.uniqueCode) else emptyList(), false, "folders"
        ).also { folders[id] = it }

    private fun crumbs(folder: DocumentFolder) =
        folderBreadcrumbsImpl(folder, true, resolver, me, "…", { it.name }, { "Shared with me" })

    @Test
    fun `the root is left out and a run of hidden folders shows as one crumb below a visible one`() {
        folder("root", null, true)
        folder("top-hidden", "root", false)
        folder("a", "top-hidden", true)
        folder("b", "a", false)
        folder("c", "b", false)

        // root is dropped, and so is top-hidden above the first visible folder a. The hidden b and
        // c between a and d collapse into a single "…".
        assertEquals(listOf("a", "…", "d"), crumbs(folder("d", "c", true)))
    }

    @Test
    fun `a folder of another member's personal documents starts with the shared-with-me crumb`() {
        folder("root", null, true, owner = "alice")
        folder("x", "root", true, owner = "alice")

        // The folders belong to alice rather than me, so the chain starts with the shared-with-me
        // crumb; root is dropped as before.
        assertEquals(listOf("Shared with me", "x", "y"), crumbs(folder("y", "x", true, owner = "alice")))
    }
}
