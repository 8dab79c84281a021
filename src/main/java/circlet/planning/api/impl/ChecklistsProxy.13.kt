package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.ChecklistIdentifier
import circlet.planning.Checklists
import circlet.planning.PlanItem
import circlet.planning.PlanItemIdentifier
import circlet.platform.api.KOption
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Client-side proxy for the Checklists API: each method builds a JSON object of its arguments and
 * sends it through the service under the "Checklists" resource name, wrapped by the decorator.
 */
internal class ChecklistsProxy(private val __decorator: ApiDecorator) : Checklists {

    override suspend fun updateIssueChecklists(
        project: ProjectIdentifier,
        issueId: String,
        checklists: List<String>
    ) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __rootContext = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            run {
                val ctx = __rootContext.putContext("project")
                val node = ctx.factory.objectNode()
                val arraySubContext = JsonBuilderContext(node, ctx.factory, ctx.mapper)
                // The parameter type is non-null, so this check always passes; the "project" key
                // is set even when the nested object stays empty.
                if (project != null) {
                    jsonify_ProjectIdentifier(project, arraySubContext, get__service().registry)
                }
                ctx.nodeSetter(node)
            }
            __rootContext.put("issueId", issueId)
            run {
                val arrayNode = __rootContext.__factory.arrayNode()
                // The array is attached to the root before any element is pushed, so an empty list
                // still sends "checklists" as an empty array rather than omitting the key.
                __rootContext.__node.set<JsonNode>("checklists", arrayNode)
                val arraySubContext =
                    JsonArrayBuilderContext(arrayNode, __rootContext.__factory, __rootContext.__mapper)
                // Elements are pushed in list order, so the server receives the checklists in the
                // same order as given.
                checklists.forEach { checklists -> arraySubContext.push(checklists) }
            }
            // makeCall is used here because this method returns Unit; no result parser is passed.
            get__service().makeCall(
                "Checklists",
                "updateIssueChecklists",
                JsonObjectWrapper(__node),
                true
            )
        }
    }

    override suspend fun updatePlanItem(
        checklist: ChecklistIdentifier,
        planItem: PlanItemIdentifier,
        itemText: KOption<String>,
        itemDone: KOption<Boolean>
    ): Ref<PlanItem> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __rootContext = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            run {
                val ctx = __rootContext.putContext("checklist")
                val node = ctx.factory.objectNode()
                val arraySubContext = JsonBuilderContext(node, ctx.factory, ctx.mapper)
                if (checklist != null) {
                    jsonify_ChecklistIdentifier(checklist, arraySubContext, get__service().registry)
                }
                ctx.nodeSetter(node)
            }
            run {
                val ctx = __rootContext.putContext("planItem")
                val node = ctx.factory.objectNode()
                val arraySubContext = JsonBuilderContext(node, ctx.factory, ctx.mapper)
                if (planItem != null) {
                    jsonify_PlanItemIdentifier(planItem, arraySubContext, get__service().registry)
                }
                ctx.nodeSetter(node)
            }
            // Each KOption is written as its own nested object under its key, so the argument
            // keeps its own presence or absence rather than being flattened to a plain value.
            run {
                val ctx = __rootContext.putContext("itemText")
                val node = ctx.factory.objectNode()
                val arraySubContext = JsonBuilderContext(node, ctx.factory, ctx.mapper)
                if (itemText != null) {
                    jsonify_KOption_String(itemText, arraySubContext, get__service().registry)
                }
                ctx.nodeSetter(node)
            }
            run {
                val ctx = __rootContext.putContext("itemDone")
                val node = ctx.factory.objectNode()
                val arraySubContext = JsonBuilderContext(node, ctx.factory, ctx.mapper)
                if (itemDone != null) {
                    jsonify_KOption_Boolean(itemDone, arraySubContext, get__service().registry)
                }
                ctx.nodeSetter(node)
            }
            // makeCallNotNull with this parser means the response must be present and is turned
            // into a Ref to the updated PlanItem.
            get__service().makeCallNotNull(
                "Checklists",
                "updatePlanItem",
                JsonObjectWrapper(__node),
                true,
                parser = ChecklistsProxyUpdatePlanItemResultClosure1x1()
            )
        }
    }

}
