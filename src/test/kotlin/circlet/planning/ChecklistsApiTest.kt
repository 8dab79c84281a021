/*
 * Checks two checklist client calls against canned replies, comparing both the parsed result and
 * the exact JSON each call sends.
 */
package circlet.planning

import circlet.client.api.ApiStandInTest
import circlet.client.api.ProjectIdentifier
import circlet.planning.api.impl.checklists
import circlet.platform.api.KOption
import circlet.platform.client.resolve
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import runtime.batch.BatchInfo
import kotlin.test.assertEquals

class ChecklistsApiTest : ApiStandInTest() {
    @Test
    fun `projectChecklists leaves out a null query and reads the checklists with their inline root item`() = runBlocking {
        // The checklist's root item is embedded inline in the reply.
        reply("Checklists", "projectChecklists", """{"next":"1","totalCount":1,"data":[
            {"id":"c1","archived":false,"projectId":"p1","name":"Release","totalItemsCount":3,"doneItemsCount":1,"arenaId":"Checklists:p1",
             "root":{"id":"i0","checklistId":"c1","simpleText":"Ship","hasChildren":true,"archived":false,"arenaId":"PlanItems:c1"}}]}""")

        // The arguments are project key ABC, a batch from offset 0 of size 10, a null query, title
        // sorting and descending order.
        val batch = api.checklists().projectChecklists(ProjectIdentifier.Key("ABC"), BatchInfo("0", 10), null, ChecklistSorting.TITLE, true)

        // batch.data holds references, and resolve turns the single entry into the checklist
        // record.
        val checklist = batch.data.single().resolve()
        assertEquals("1", batch.next)
        assertEquals("Release", checklist.name)
        assertEquals(1, checklist.doneItemsCount)
        // The inline root resolves like any other reference.
        assertEquals("Ship", checklist.root!!.resolve().simpleText)
        // The null query has no key in the payload, and sorting is sent by its enum name.
        assertEquals(mapper.readTree("""{"project":{"className":"Key","key":"ABC"},"batchInfo":{"offset":"0","batchSize":10},
            "sorting":"TITLE","descending":true}"""), payload("Checklists", "projectChecklists"))
    }

    @Test
    fun `updatePlanItem sends an unset option apart from a set one and reads the updated item`() = runBlocking {
        reply("Checklists", "updatePlanItem",
            """{"id":"i1","checklistId":"c1","simpleText":"Ship","simpleDone":true,"hasChildren":false,"archived":false,"arenaId":"PlanItems:c1"}""")

        // The text option is left unset and the done option is set to true.
        val item = api.checklists().updatePlanItem(ChecklistIdentifier.Id("c1"), PlanItemIdentifier.Id("i1"), KOption.none(), KOption.value(true)).resolve()

        assertEquals(true, item.simpleDone)
        // An unset option is sent as hasValue false with no value, and a set one carries hasValue
        // true together with its value.
        assertEquals(mapper.readTree("""{"checklist":{"className":"Id","id":"c1"},"planItem":{"className":"Id","id":"i1"},
            "itemText":{"hasValue":false},"itemDone":{"hasValue":true,"value":true}}"""),
            payload("Checklists", "updatePlanItem"))
    }
}
