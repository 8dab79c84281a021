package circlet.planning

import circlet.client.api.ProjectIdentifier
import circlet.planning.api.impl.checklists
import circlet.platform.api.KOption
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.platform.client.resolve
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.batch.BatchInfo
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals

class ChecklistsApiTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val api = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    }).api
    private val mapper = ObjectMapper()

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `projectChecklists leaves out a null query and reads the checklists with their inline root item`() = runBlocking {
        server.replies.set("Checklists", "projectChecklists", Reply(mapper.readTree("""{"next":"1","totalCount":1,"data":[
            {"id":"c1","archived":false,"projectId":"p1","name":"Release","totalItemsCount":3,"doneItemsCount":1,"arenaId":"Checklists:p1",
             "root":{"id":"i0","checklistId":"c1","simpleText":"Ship","hasChildren":true,"archived":false,"arenaId":"PlanItems:c1"}}]}"""), null))

        val batch = api.checklists().projectChecklists(ProjectIdentifier.Key("ABC"), BatchInfo("0", 10), null, ChecklistSorting.TITLE, true)

        val checklist = batch.data.single().resolve()
        assertEquals("1", batch.next)
        assertEquals("Release", checklist.name)
        assertEquals(1, checklist.doneItemsCount)
        assertEquals("Ship", checklist.root!!.resolve().simpleText)
        assertEquals(mapper.readTree("""{"project":{"className":"Key","key":"ABC"},"batchInfo":{"offset":"0","batchSize":10},
            "sorting":"TITLE","descending":true}"""), server.requests.of("Checklists", "projectChecklists").single().payload)
    }

    @Test
    fun `updatePlanItem sends an unset option apart from a set one and reads the updated item`() = runBlocking {
        server.replies.set("Checklists", "updatePlanItem", Reply(mapper.readTree(
            """{"id":"i1","checklistId":"c1","simpleText":"Ship","simpleDone":true,"hasChildren":false,"archived":false,"arenaId":"PlanItems:c1"}"""), null))

        val item = api.checklists().updatePlanItem(ChecklistIdentifier.Id("c1"), PlanItemIdentifier.Id("i1"), KOption.none(), KOption.value(true)).resolve()

        assertEquals(true, item.simpleDone)
        assertEquals(mapper.readTree("""{"checklist":{"className":"Id","id":"c1"},"planItem":{"className":"Id","id":"i1"},
            "itemText":{"hasValue":false},"itemDone":{"hasValue":true,"value":true}}"""),
            server.requests.of("Checklists", "updatePlanItem").single().payload)
    }
}
