package circlet.planning.api.impl

import circlet.client.api.ProfileIdentifier
import circlet.planning.Checklist
import circlet.planning.ChecklistIdentifier
import circlet.planning.Checklists
import circlet.planning.PlanItem
import circlet.planning.PlanItemIdentifier
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// Implements the Checklists API by building JSON payloads and sending them through the API decorator.
internal class ChecklistsProxy(
    private val __decorator : ApiDecorator
) : Checklists {
    /**
     * Sends the move as one exclusive call; the result comes back as a reference to the moved plan
     * item.
     */
    public override suspend fun movePlanItem(checklist: ChecklistIdentifier, planItem: PlanItemIdentifier, targetParent: PlanItemIdentifier, afterItem: PlanItemIdentifier?): Ref<PlanItem> {
        return __decorator.decorateApiCall {
            // A fresh factory and payload tree are built per call, so concurrent calls never share
            // JSON state.
            val __jf = JsonNodeFactory(false)
            val __payloadNode = __jf.objectNode()
            val __jbuilder = JsonBuilderContext(__payloadNode, __jf, jsonTreeParser)
            // Each identifier is serialized into its own nested object, and nodeSetter attaches
            // that object under the key obtained from putContext; skipping nodeSetter would leave
            // the key without a value.
            run {
                val __nestedJc = __jbuilder.putContext("checklist")
                val __nestedNode = __nestedJc.factory.objectNode()
                val __nestedJb = JsonBuilderContext(__nestedNode, __nestedJc.factory, __nestedJc.mapper)
                // The null check cannot fail for this non-null parameter, so an object is always
                // written under "checklist".
                if (checklist != null) jsonify_ChecklistIdentifier(checklist, __nestedJb, __service.registry)
                __nestedJc.nodeSetter(__nestedNode)
            }
            run {
                val __nestedJc = __jbuilder.putContext("planItem")
                val __nestedNode = __nestedJc.factory.objectNode()
                val __nestedJb = JsonBuilderContext(__nestedNode, __nestedJc.factory, __nestedJc.mapper)
                if (planItem != null) jsonify_PlanItemIdentifier(planItem, __nestedJb, __service.registry)
                __nestedJc.nodeSetter(__nestedNode)
            }
            run {
                val __nestedJc = __jbuilder.putContext("targetParent")
                val __nestedNode = __nestedJc.factory.objectNode()
                val __nestedJb = JsonBuilderContext(__nestedNode, __nestedJc.factory, __nestedJc.mapper)
                if (targetParent != null) jsonify_PlanItemIdentifier(targetParent, __nestedJb, __service.registry)
                __nestedJc.nodeSetter(__nestedNode)
            }
            // afterItem is optional, so the "afterItem" key is left out of the payload entirely
            // when it is null rather than sent as an empty object.
            if (afterItem != null) {
                run {
                    val __nestedJc = __jbuilder.putContext("afterItem")
                    val __nestedNode = __nestedJc.factory.objectNode()
                    val __nestedJb = JsonBuilderContext(__nestedNode, __nestedJc.factory, __nestedJc.mapper)
                    jsonify_PlanItemIdentifier(afterItem, __nestedJb, __service.registry)
                    __nestedJc.nodeSetter(__nestedNode)
                }
            }
            // makeCallNotNull with runExclusively = true; the closure turns the response into the
            // returned reference.
            __service.makeCallNotNull(moduleName = "Checklists", callName = "movePlanItem",
                payload = JsonObjectWrapper(__payloadNode), runExclusively = true, resultCallback = ChecklistsProxyMovePlanItemResultClosure1x1())
        }
    }
    /**
     * Creates a checklist for the given profile; the payload holds a nested "profile" object and a
     * plain "name" string.
     */
    public override suspend fun newPersonalChecklist(profile: ProfileIdentifier, name: String): Ref<Checklist> {
        return __decorator.decorateApiCall {
            val __jf = JsonNodeFactory(false)
            val __payloadNode = __jf.objectNode()
            val __jbuilder = JsonBuilderContext(__payloadNode, __jf, jsonTreeParser)
            run {
                val __nestedJc = __jbuilder.putContext("profile")
                val __nestedNode = __nestedJc.factory.objectNode()
                val __nestedJb = JsonBuilderContext(__nestedNode, __nestedJc.factory, __nestedJc.mapper)
                if (profile != null) jsonify_ProfileIdentifier(profile, __nestedJb, __service.registry)
                __nestedJc.nodeSetter(__nestedNode)
            }
            // The name is put as given, so an empty string is sent unchanged.
            __jbuilder.put("name", name)
            __service.makeCallNotNull(moduleName = "Checklists", callName = "newPersonalChecklist",
                payload = JsonObjectWrapper(__payloadNode), runExclusively = true, resultCallback = ChecklistsProxyNewPersonalChecklistResultClosure1x1())
        }
    }
}
