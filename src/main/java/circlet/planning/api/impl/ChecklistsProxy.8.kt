package circlet.planning.api.impl

import circlet.client.api.ProfileIdentifier
import circlet.planning.Checklist
import circlet.planning.Checklists
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Each method builds a fresh JSON object from its arguments and sends it as a "Checklists" call
 * named after the method, inside the decorator's wrapper.
 */
internal class ChecklistsProxy(private val __decorator: ApiDecorator) : Checklists {

    override suspend fun importChecklistLines(checklistId: String, targetParentId: String, afterItemId: String?, tabIndentedLines: String) {
        __decorator.decorateApiCall {
            val __json = run {
                val _factory = JsonNodeFactory(false)
                val _node = _factory.objectNode()!!
                val _jsonBuilderContext = JsonBuilderContext(_node, _factory, jsonTreeParser)
                _jsonBuilderContext.put("checklistId", checklistId)
                _jsonBuilderContext.put("targetParentId", targetParentId)
                // When afterItemId is null the key is left out of the body entirely, not sent as a
                // JSON null, so the two cases look different to the receiver.
                if (afterItemId != null) {
                    _jsonBuilderContext.put("afterItemId", afterItemId)
                }
                _jsonBuilderContext.put("tabIndentedLines", tabIndentedLines)
                JsonObjectWrapper(_node)
            }
            // No parser is passed and the result is not used, matching the Unit return type.
            __service.makeCall("Checklists", "importChecklistLines", __json, true)
        }
    }

    override suspend fun importPersonalChecklist(profile: ProfileIdentifier, name: String, tabIndentedLines: String): Ref<Checklist> {
        return __decorator.decorateApiCall {
            val _json = run {
                val _factory = JsonNodeFactory(false)
                val _node = _factory.objectNode()!!
                val _jsonBuilderContext = JsonBuilderContext(_node, _factory, jsonTreeParser)
                // The profile entry is always written; it stays an empty object when there is no profile
                _jsonBuilderContext.putContext("profile").run {
                    val profileNode = factory.objectNode()!!
                    // This nested context writes into profileNode, not the top-level node, so the
                    // identifier's fields land inside "profile" rather than beside "name".
                    val jsonBuilderContext = JsonBuilderContext(
                        profileNode,
                        factory,
                        mapper
                    )

                    if (profile != null) {
                        jsonify_ProfileIdentifier(profile, jsonBuilderContext, __service.registry)
                    }
                    // The profile object is attached to the body only here, after
                    // jsonify_ProfileIdentifier has filled it, so the request always carries the
                    // finished object under "profile".
                    nodeSetter.invoke(profileNode)
                }
                _jsonBuilderContext.put("name", name)
                _jsonBuilderContext.put("tabIndentedLines", tabIndentedLines)
                JsonObjectWrapper(_node)
            }
            // The call's result is read by the given parser and returned as Ref<Checklist>;
            // makeCallNotNull is used because the return type admits no null.
            __service.makeCallNotNull("Checklists", "importPersonalChecklist", _json, true, parser = ChecklistsProxyImportPersonalChecklistResultClosure1x1())
        }
    }

    override suspend fun importPersonalChecklistLines(profile: ProfileIdentifier, checklistId: String, targetParentId: String, afterItemId: String?, tabIndentedLines: String) {
        __decorator.decorateApiCall {
            val __json = run {
                val _factory = JsonNodeFactory(false)
                val _node = _factory.objectNode()!!
                val _jsonBuilderContext = JsonBuilderContext(_node, _factory, jsonTreeParser)
                // The profile entry is always written; it stays an empty object when there is no profile
                _jsonBuilderContext.putContext("profile").run {
                    val profileNode = factory.objectNode()!!
                    val jsonBuilderContext = JsonBuilderContext(
                        profileNode,
                        factory,
                        mapper
                    )

                    if (profile != null) {
                        jsonify_ProfileIdentifier(profile, jsonBuilderContext, __service.registry)
                    }
                    nodeSetter.invoke(profileNode)
                }
                _jsonBuilderContext.put("checklistId", checklistId)
                _jsonBuilderContext.put("targetParentId", targetParentId)
                // As in importChecklistLines, a null afterItemId is omitted rather than written as
                // null.
                if (afterItemId != null) {
                    _jsonBuilderContext.put("afterItemId", afterItemId)
                }
                _jsonBuilderContext.put("tabIndentedLines", tabIndentedLines)
                JsonObjectWrapper(_node)
            }
            __service.makeCall("Checklists", "importPersonalChecklistLines", __json, true)
        }
    }

}
