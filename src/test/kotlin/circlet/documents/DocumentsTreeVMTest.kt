package circlet.documents

import circlet.client.api.DocumentFolder
import circlet.client.api.DocumentFolderItems
import circlet.client.api.ProjectDocumentsLocation
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.client.resolveOrFetch
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import runtime.reactive.property
import runtime.ui
import kotlin.test.assertEquals

class DocumentsTreeVMTest : WorkspaceStandInTest() {
    /**
     * The one right that keeps a folder viewable in these tests; passing an empty list instead
     * makes a folder no longer viewable.
     */
    private val viewable = listOf("DocumentFolders.ViewMetadata")
    private val workspace = workspace()

    private fun folder(id: String, name: String, parent: String?, rights: List<String> = viewable): Ref<DocumentFolder> {
        val record = DocumentFolder(id, name, id, parent?.let { Ref(it, "folders", client.arena) }, null, rights, false, "folders")
        client.arena.lookupArena("folders", connect = false).applyOptimisticUpdate(record)
        return Ref(id, "folders", client.arena)
    }

    private fun items(folderId: String, vararg folders: Ref<DocumentFolder>) {
        // A folder's contents live in their own arena, whose id
        // DocumentFolderItems.constructArenaId builds from the folder id; the first test's reply
        // names it doc-folder-items-root for root.
        val arenaId = DocumentFolderItems.constructArenaId(folderId)
        // Only subfolders are listed; the documents list is always empty here.
        client.arena.lookupArena(arenaId, connect = false).applyOptimisticUpdate(DocumentFolderItems(folderId, folders.toList(), emptyList(), arenaId))
    }

    /**
     * Builds a page whose next marker and total both equal the number of folders, each wrapped as
     * a Folder entry; with no arguments it answers with an empty page.
     */
    private fun sharedWithMe(vararg folderJson: String) = reply("PersonalDocuments", "listSharedWithMe",
        """{"next":"${folderJson.size}","totalCount":${folderJson.size},"data":[${folderJson.joinToString { """{"className":"Folder","folder":$it}""" }}]}""")

    /**
     * The root ref names folder root, which every test fills in before building the tree.
     */
    private fun tree(): DocumentsTreeVM = DocumentsTreeVM(lifetime, PersonalDocumentsTreeDataProvider(
        lifetime, Ref<TD_MemberProfile>(workspace.meID, "members", client.arena), false, client,
        property(ProjectDocumentsLocation("/documents")), Ref("root", "folders", client.arena)))

    private fun folderJson(id: String, name: String, parent: String?, arenaId: String = "folders") =
        """{"className":"DocumentFolder","id":"$id","name":"$name","alias":"$id",${parent?.let { "\"parent\":\"folders:$it\"," } ?: ""}
            "grantedRights":["DocumentFolders.ViewMetadata"],"archived":false,"arenaId":"$arenaId"}"""

    private fun List<DocumentsTreeItem>.names() = map { it.name.value }

    /**
     * Completes with the first set of containers that foldersUpdatedSignal sends after this call;
     * later signals cannot change it.
     */
    private fun DocumentsTreeVM.nextUpdate(): CompletableDeferred<Set<DocumentsTreeItem.ItemsContainer>> =
        CompletableDeferred<Set<DocumentsTreeItem.ItemsContainer>>().also { updated -> foldersUpdatedSignal.forEach(lifetime) { updated.complete(it) } }

    @Test
    fun `the personal tree lists the root folder's items and a shared-with-me section, as the server gives them`() = runBlocking(ui) {
        // API classes are registered before any className-typed reply is read.
        registerApiClasses()
        reply("RefService", "resolveRecords", """[
            {"arenaId":"folders","etag":"1","records":[${folderJson("root", "Root", null)}]},
            {"arenaId":"doc-folder-items-root","etag":"1","records":[{"className":"DocumentFolderItems","id":"root","documents":[],
                "folders":[${folderJson("specs", "Specs", "root")},${folderJson("archive", "archive", "root")}],"arenaId":"doc-folder-items-root"}]}]""")
        sharedWithMe(folderJson("b1", "Bob's notes", null, "bob-folders"))
        // Root is resolved before the tree is built, so its record is already in the client when
        // the provider reads it.
        withTimeout(10_000) { Ref<DocumentFolder>("root", "folders", client.arena).resolveOrFetch() }
        val tree = tree()

        val top = withTimeout(10_000) { tree.asyncModel.children(null) }
        // The last top item is the shared-with-me section; loading its children makes the
        // listSharedWithMe call checked below.
        val shared = withTimeout(10_000) { tree.asyncModel.children(top.last()) }

        // archive comes before Specs even though a lowercase letter sorts after an uppercase one
        // by code, so the expected folder order ignores case; the section comes after the folders.
        assertEquals(listOf("archive", "Specs", "Shared with me"), top.names())
        assertEquals(listOf("Bob's notes"), shared.names())
        val call = server.requests.of("PersonalDocuments", "listSharedWithMe").last().payload
        // The profile is sent as the Me identifier, and only folders are asked for.
        assertEquals("Me", call["profile"]["className"].asText())
        assertEquals(true, call["foldersOnly"].asBoolean())
    }

    @Test
    fun `a change of an opened folder loads its children again, and nothing shared hides the shared-with-me section`() = runBlocking(ui) {
        folder("root", "Root", null)
        val specs = folder("specs", "Specs", "root")
        items("root", specs)
        items("specs")
        // Nothing is shared, so the section is expected to be hidden and the top level to hold
        // specs alone, which single() relies on.
        sharedWithMe()
        val tree = tree()
        val top = withTimeout(10_000) { tree.asyncModel.children(null) }
        // Opening specs makes it a folder whose changes the VM follows.
        withTimeout(10_000) { tree.asyncModel.children(top.single()) }
        val updated = tree.nextUpdate()

        // Both the contents of specs and its own record change, yet one update, for the container
        // key f-specs, is expected.
        items("specs", folder("drafts", "Drafts", "specs"))
        folder("specs", "Specs v2", "root")

        assertEquals(listOf("f-specs"), withTimeout(10_000) { updated.await() }.map { it.key })
        assertEquals(listOf("Drafts"), tree.asyncModel.nodes.value.getValue("f-specs").names())
    }

    @Test
    fun `a folder the member can no longer view refreshes its nearest viewable parent`() = runBlocking(ui) {
        folder("root", "Root", null)
        val specs = folder("specs", "Specs", "root")
        items("root", specs)
        // secret is viewable at first, so specs lists it.
        items("specs", folder("secret", "Secret", "specs"))
        sharedWithMe()
        val tree = tree()
        val top = withTimeout(10_000) { tree.asyncModel.children(null) }
        assertEquals(listOf("Secret"), withTimeout(10_000) { tree.asyncModel.children(top.single()) }.names())
        val updated = tree.nextUpdate()

        items("specs")
        // The contents of specs are emptied and secret loses its rights. The refresh is expected
        // on its viewable parent specs, which then lists nothing.
        folder("secret", "Secret", "specs", rights = emptyList())

        assertEquals(listOf("f-specs"), withTimeout(10_000) { updated.await() }.map { it.key })
        assertEquals(emptyList(), tree.asyncModel.nodes.value.getValue("f-specs").names())
    }
}
