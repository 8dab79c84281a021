/*
 * Tests optimistic issue editing against a StubServer. A KCircletClient, using a token the server
 * itself issued, feeds a WorkspaceImpl and a PlanningModificationSenderImpl. OptimisticIssueEditor
 * changes the cached issue at once, while the sender passes the edit to
 * PlanningModificationService. The issue and its project are put straight into the client's arena
 * cache, so no arena fetch is needed. Queue persistence is replaced by objects that either store
 * nothing or load one stored edit after a delay. Tests run on the Ui dispatcher with one lifetime,
 * which the after-each hook terminates before stopping the server.
 */
package circlet.planning.issueEditor

import circlet.client.api.CPrincipal
import circlet.client.api.PR_Project
import circlet.client.api.ProjectArena
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ProjectKey
import circlet.client.api.TD_MemberProfile
import circlet.planning.ClientPlanningModification
import circlet.planning.Issue
import circlet.planning.PlanningModificationPersistenceFactory
import circlet.planning.PlanningModificationSenderImpl
import circlet.planning.api.impl.planningModificationService
import circlet.platform.api.KDateTime
import circlet.platform.api.kOption
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.platform.client.modifications.ModificationQueuePersistence
import circlet.platform.client.modifications.PersistedModification
import circlet.workspaces.WorkspaceImpl
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.Ui
import runtime.reactive.property
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertNull

class OptimisticIssueEditorTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    /**
     * The token comes from the server's own auth, so calls from this client are accepted.
     */
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })

    @AfterEach
    fun stop() {
        // The lifetime ends first, so the client and sender coroutines stop before the server they
        // call goes away.
        lifetime.terminate()
        server.stop()
    }

    /**
     * Loads an empty queue and discards every save, so each sender starts with no queued edits.
     */
    private val noPersistence = object : PlanningModificationPersistenceFactory {
        override suspend fun create(name: String) = object : ModificationQueuePersistence<ClientPlanningModification> {
            override suspend fun load(): List<PersistedModification<ClientPlanningModification>> = emptyList()
            override suspend fun save(entries: List<PersistedModification<ClientPlanningModification>>) {}
        }
    }

    private fun workspace(): WorkspaceImpl {
        // The workspace reads the current member through TeamDirectoryProfiles.getProfile. This
        // reply makes workspace.me yield member m1, the id the assignee test expects.
        server.replies.set("TeamDirectoryProfiles", "getProfile", Reply(ObjectMapper().readTree(
            """{"id":"m1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},"speaksEnglish":true,
               "languages":[],"archived":false,"notAMember":false,"arenaId":"members"}"""), null))
        return WorkspaceImpl(lifetime, server.url, client)
    }

    /**
     * Builds issue i1, number 7, titled Crash, with no assignee. It is placed with its project p1
     * into the client arena, so refs to it resolve from the cache.
     */
    private fun issueInArena(): Issue {
        val project = PR_Project("p1", ProjectKey("ABC"), "Alpha", false, null, null, null)
        val issue = Issue(
            id = "i1", archived = false, projectId = "p1", projectRef = Ref(project.id, project.arenaId, client.arena),
            trackerRef = null, number = 7, createdBy = CPrincipal("Jane", null), creationTime = KDateTime("2024-01-01T00:00:00Z"),
            assignee = null, status = Ref("s1", "statuses", client.arena), dueDate = null, externalEntityInfo = null,
            tags = emptyList(), title = "Crash", attachmentsCount = null, subItemsCount = null, doneSubItemsCount = null,
            deploymentsCount = null, commentsCount = null, deletedBy = null, deletedTime = null, spentTime = null, messageOrigin = null
        )
        // connect = false keeps the lookup from asking the server for the arena, so the optimistic
        // update alone fills it.
        client.arena.lookupArena(ProjectArena.prefix, connect = false).applyOptimisticUpdate(project)
        client.arena.lookupArena(issue.arenaId, connect = false).applyOptimisticUpdate(issue)
        return issue
    }

    /**
     * The queue is initialised before the sender is returned, so edits in these tests go through
     * an already loaded queue.
     */
    private suspend fun sender() =
        PlanningModificationSenderImpl(lifetime, noPersistence, client.api.planningModificationService(), property(true)).also { it.initQueue() }

    @Test
    fun `a new assignee shows at once, goes to the server, and goes away when the refused edit is dropped`() {
        val workspace = workspace()
        val issue = issueInArena()

        runBlocking(Ui) {
            val sender = sender()
            val editor = OptimisticIssueEditor(lifetime, workspace, sender)
            // issueProp follows the arena record, so it shows both the optimistic change and its
            // rollback.
            val shown = editor.issueProp(Ref(issue.id, issue.arenaId, client.arena))
            val me: TD_MemberProfile = workspace.me.value

            // The edit is applied to the cached issue before any reply arrives, which the next
            // assertion checks right away.
            editor.changeAssignee(issue, me)
            assertEquals("m1", shown.value.assignee?.id)

            // The stand-in has no reply for the call, so the server refuses the edit
            withTimeout(10_000) { while (sender.failedModifications.value.isEmpty()) delay(20) }
            // Exactly one applyModifications request is expected, and its first modification must
            // name issue i1.
            val sent = server.requests.of("PlanningModificationService", "applyModifications").single().payload["modifications"][0]
            assertEquals("i1", sent["issueId"].asText())
            // A refused edit stays applied while it sits in the failed list.
            assertEquals("m1", shown.value.assignee?.id)

            // Dropping the failed edit rolls the optimistic change back, so the issue shows no
            // assignee again.
            sender.removeFailed(sender.failedModifications.value)
            assertNull(shown.value.assignee)
        }
    }

    @Test
    fun `an empty or unchanged title queues no edit`() {
        val workspace = workspace()
        val issue = issueInArena()

        runBlocking(Ui) {
            val sender = sender()
            val editor = OptimisticIssueEditor(lifetime, workspace, sender)

            // An empty title, and a title equal to the current Crash, must both be ignored rather
            // than queued.
            editor.changeTitle(issue, "")
            editor.changeTitle(issue, "Crash")

            // issueModifications lists what is pending for issue i1 in project p1, and that list
            // must be empty.
            assertEquals(emptyList(), sender.issueModifications(ProjectIdentifier.Id("p1"), "i1").value)
            assertEquals("Crash", editor.issueProp(Ref(issue.id, issue.arenaId, client.arena)).value.title)
        }
    }

    @Test
    fun `edits sent while the queue loads show as processing, and stored edits are sent once`() {
        // An edit already stored for issue i0, which the slow store returns after 200 ms.
        val stored = ClientPlanningModification.IssueModification(ProjectIdentifier.Id("p1"), "i0", title = kOption("Stored"))
        val slowStore = object : PlanningModificationPersistenceFactory {
            override suspend fun create(name: String) = object : ModificationQueuePersistence<ClientPlanningModification> {
                override suspend fun load(): List<PersistedModification<ClientPlanningModification>> {
                    delay(200)
                    return listOf(PersistedModification(stored, false))
                }
                override suspend fun save(entries: List<PersistedModification<ClientPlanningModification>>) {}
            }
        }

        runBlocking(Ui) {
            // The queue load is slow, so the two edits below are sent before it finishes.
            val sender = PlanningModificationSenderImpl(lifetime, slowStore, client.api.planningModificationService(), property(true))
            sender.sendIssueMod(ClientPlanningModification.IssueModification(ProjectIdentifier.Id("p1"), "i1", title = kOption("A")))
            sender.sendIssueMod(ClientPlanningModification.IssueModification(ProjectIdentifier.Id("p2"), "i2", title = kOption("B")))
            // isProcessing is already true while the stored edits are still loading, not only once
            // sending starts.
            assertEquals(true, sender.isProcessing.value)

            // Waits for processing to end, then 300 ms more, so that a second send of the stored
            // edit would have time to reach the server.
            withTimeout(10_000) { while (sender.isProcessing.value) delay(20) }
            delay(300)
            val sentIssues = server.requests.of("PlanningModificationService", "applyModifications")
                .flatMap { it.payload["modifications"] }.map { it["issueId"].asText() }
            // Across all sent batches, i0 must appear exactly once. The new edits for i1 and i2
            // are not checked here.
            assertEquals(1, sentIssues.count { it == "i0" })
        }
    }
}

