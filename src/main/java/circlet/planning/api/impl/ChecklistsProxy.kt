/*
 * Implements the Checklists interface as a client proxy. Each method packs its arguments into a
 * Jackson ObjectNode and sends it to the remote "Checklists" service through ApiService.makeCall
 * or makeCallNotNull, inside __decorator.decorateApiCall. Methods that return data pass a
 * ResultClosure1x1 parser, which turns the reply JSON into a ref, an array or a batch. Identifier,
 * KOption and list arguments go through jsonify_ helpers that share __service.registry, while
 * plain strings and booleans are put directly. Constructing the proxy registers a version for
 * "Checklists" with the service before any method can send a request.
 */
package circlet.planning.api.impl

import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.planning.Checklist
import circlet.planning.Issue
import circlet.planning.ChecklistIdentifier
import circlet.planning.ChecklistSorting
import circlet.planning.Checklists
import circlet.planning.PlanItem
import circlet.planning.PlanItemChildren
import circlet.planning.PlanItemIdentifier
import circlet.planning.PlanModification
import circlet.platform.api.KOption
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.JsonValueBuilderContext
import runtime.json.jsonObjectNode
import runtime.json.jsonTreeParser
import circlet.client.api.impl.jsonify_List_String

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new ChecklistsProxy over this service with ChecklistsApiDecorators. Because
 * of that, each call also runs the proxy's init block again and repeats the version registration.
 */
fun ApiService.checklists(): Checklists = ChecklistsProxy(this, ChecklistsApiDecorators)

/**
 * Keeps no state beyond the service that carries requests and the decorator that wraps them, so
 * every payload is built fresh for each call.
 */
internal class ChecklistsProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator
) : Checklists {
    init {
        // The registration runs during construction, so it is complete before the first request
        // goes out. The second argument is passed to the service unchanged.
        __service.registerVersion("Checklists", "27244edca55812e3419ab4f1a4057dd3b5613042")
    }

    // Sends project, issueId and checklistId as one object and discards the reply. The trailing
    // Unit makes the decorated block return Unit whatever makeCall yields.
    override suspend fun addIssueChecklist(project: circlet.client.api.ProjectIdentifier, issueId: kotlin.String, checklistId: kotlin.String): Unit {
        __decorator.decorateApiCall {
            // jsonObjectNode builds the tree through a builder DSL, and JsonObjectWrapper turns it
            // into the JsonObject type that makeCall takes.
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                // putValue opens a slot for "project", and the identifier serializer writes into
                // it through this value context, using the service's registry.
                putValue("project") {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                } // rec project:ProjectIdentifier
                put("issueId", issueId)
                put("checklistId", checklistId)
            })
            __service.makeCall("Checklists", "addIssueChecklist", _payload, true)
            Unit
        }
    }

    // Each PlanModification is serialized into the "modifications" array in list order, so the
    // service receives the modifications in the order the caller gave. The call result is
    // discarded.
    override suspend fun applyModifications(modifications: kotlin.collections.List<circlet.planning.PlanModification>): Unit {
        __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putArray("modifications") {
                    for (i in modifications) {
                        // Each loop iteration pushes a new value slot onto the array, and the
                        // serializer fills that slot for the current element.
                        pushValue {
                            value {
                                jsonify_PlanModification(i, this, __service.registry)
                            }
                        }
                    }
                } // rec modifications:List<PlanModification>
            })
            __service.makeCall("Checklists", "applyModifications", _payload, true)
            Unit
        }
    }

    // Creates an item in a checklist, optionally below a parent item, and returns a PlanItem ref.
    override suspend fun createPlanItem(checklist: ChecklistIdentifier, parentItem: PlanItemIdentifier?, itemText: String): Ref<PlanItem> {
        return __decorator.decorateApiCall {
            val _parameters: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "checklist".putValue {
                    value {
                        if (checklist != null) {
                            jsonify_ChecklistIdentifier(checklist, this, __service.registry)
                        }
                    }
                }
                // parentItem is optional. When it is null the "parentItem" key is left out
                // entirely, so for example (checklist C, null, "Buy milk") sends only "checklist"
                // and "itemText".
                if (parentItem != null) {
                    "parentItem".putValue {
                        value {
                            jsonify_PlanItemIdentifier(parentItem, this, __service.registry)
                        }
                    }
                }
                put("itemText", itemText)
            })
            // The CreatePlanItem result closure parses the reply. The !! turns a null result into
            // a NullPointerException instead of returning null to the caller.
            __service.makeCallNotNull("Checklists", "createPlanItem", _parameters, true, parser = ChecklistsProxyCreatePlanItemResultClosure1x1())!!
        }
    }

    // Sends only checklistId. The personal and project variants below add a profile or project
    // identifier beside it.
    override suspend fun deleteChecklist(checklistId: String) {
        return __decorator.decorateApiCall {
            val _parameters: JsonObject = JsonObjectWrapper(jsonObjectNode {
                put("checklistId", checklistId)
            })
            __service.makeCall("Checklists", "deleteChecklist", _parameters, true)
        }
    }

    // The profile identifier goes under "profile" next to the plain checklist id.
    override suspend fun deletePersonalChecklist(profile: ProfileIdentifier, checklistId: String) {
        return __decorator.decorateApiCall {
            val _parameters: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "profile".putValue {
                    value {
                        if (profile != null) {
                            jsonify_ProfileIdentifier(profile, this, __service.registry)
                        }
                    }
                }
                put("checklistId", checklistId)
            })
            __service.makeCall("Checklists", "deletePersonalChecklist", _parameters, true)
        }
    }

    // Builds the payload by hand instead of with jsonObjectNode. Both identifiers are written
    // through putContext value slots on a root node that is wrapped and sent at the end.
    override suspend fun deletePlanItem(checklist: ChecklistIdentifier, planItem: PlanItemIdentifier): Unit {
        return __decorator.decorateApiCall<Unit>({
            // JsonNodeFactory(false) is Jackson's factory with exact BigDecimal handling turned
            // off. The root ObjectNode it creates becomes the request body.
            val __jsonFactory = JsonNodeFactory(false)
            val __jsonRoot = __jsonFactory.objectNode()
            // The builder context writes into __jsonRoot, so every put and putContext below
            // changes that same node.
            val __jsonContext = JsonBuilderContext(__jsonRoot, __jsonFactory, jsonTreeParser)
            __jsonContext.putContext("checklist").value {
                checklist?.let { checklist ->
                    jsonify_ChecklistIdentifier(checklist, this, __service.registry)
                }
            }
            __jsonContext.putContext("planItem").value {
                planItem?.let { planItem ->
                    jsonify_PlanItemIdentifier(planItem, this, __service.registry)
                }
            }
            // The root is wrapped only after both keys are written, so the wrapper holds the
            // finished object.
            val _data = JsonObjectWrapper(__jsonRoot)
            __service.makeCall("Checklists", "deletePlanItem", _data, true)
        })
    }

    // Uses the same hand-built pattern as deletePlanItem, with a nested project identifier and a
    // plain checklistId string.
    override suspend fun deleteProjectChecklist(project: ProjectIdentifier, checklistId: String): Unit {
        return __decorator.decorateApiCall<Unit>({
            val __jsonFactory = JsonNodeFactory(false)
            val __jsonRoot = __jsonFactory.objectNode()
            val __jsonContext = JsonBuilderContext(__jsonRoot, __jsonFactory, jsonTreeParser)
            __jsonContext.putContext("project").value {
                project?.let { project ->
                    jsonify_ProjectIdentifier(project, this, __service.registry)
                }
            }
            // A plain string needs no value context and is put directly.
            __jsonContext.put("checklistId", checklistId)
            val _data = JsonObjectWrapper(__jsonRoot)
            __service.makeCall("Checklists", "deleteProjectChecklist", _data, true)
        })
    }

    // Sends a checklist id plus five KOption fields. Each field is written as its own nested
    // object by a jsonify_KOption_ serializer. name uses the String variant; description, owner
    // and tag use the StringNullable variant; topics uses the List_String variant.
    override suspend fun editChecklist(
        checklistId: String,
        name: KOption<String>,
        description: KOption<String>,
        owner: KOption<String>,
        tag: KOption<String>,
        topics: KOption<List<String>>
    ): Unit {
        __decorator.decorateApiCall {
            val __rootFactory = JsonNodeFactory(false)
            val __resultNode = __rootFactory.objectNode()
            val __parameters = JsonBuilderContext(__resultNode, __rootFactory, jsonTreeParser)
            __parameters.put("checklistId", checklistId)
            // The nested-object pattern repeats for each key below. Take the key context's factory
            // and mapper, create a fresh ObjectNode, let the serializer fill it through a builder
            // over that node, then pass the node to the key's nodeSetter.
            __parameters.putContext("name").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                name?.let { jsonify_KOption_String(it, __nodeContext, __service.registry) }
                // nodeSetter receives the node only after the serializer has written into it, so
                // "name" gets the completed object.
                it.nodeSetter(__objectNode)
            }
            __parameters.putContext("description").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                // description is declared KOption<String>, yet it is serialized with the
                // StringNullable helper rather than the plain String one used for name.
                description?.let { jsonify_KOption_StringNullable(it, __nodeContext, __service.registry) }
                it.nodeSetter(__objectNode)
            }
            __parameters.putContext("owner").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                owner?.let { jsonify_KOption_StringNullable(it, __nodeContext, __service.registry) }
                it.nodeSetter(__objectNode)
            }
            __parameters.putContext("tag").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                tag?.let { jsonify_KOption_StringNullable(it, __nodeContext, __service.registry) }
                it.nodeSetter(__objectNode)
            }
            __parameters.putContext("topics").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                topics?.let { jsonify_KOption_List_String(it, __nodeContext, __service.registry) }
                it.nodeSetter(__objectNode)
            }
            // return@decorateApiCall makes makeCall's result the result of the lambda.
            // editChecklist itself does not return that value and ends as Unit.
            return@decorateApiCall __service.makeCall("Checklists", "editChecklist", JsonObjectWrapper(__resultNode), true)
        }
    }

    // Follows editChecklist's per-key nested-object pattern for a personal checklist. The order is
    // profile, then the plain id, then name (String serializer) and description (StringNullable
    // serializer).
    override suspend fun editPersonalChecklist(
        profile: ProfileIdentifier,
        checklistId: String,
        name: KOption<String>,
        description: KOption<String>
    ): Unit {
        __decorator.decorateApiCall {
            val __rootFactory = JsonNodeFactory(false)
            val __resultNode = __rootFactory.objectNode()
            val __parameters = JsonBuilderContext(__resultNode, __rootFactory, jsonTreeParser)
            __parameters.putContext("profile").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                // The ?.let runs the profile serializer against the fresh nested node rather than
                // against the root context.
                profile?.let { jsonify_ProfileIdentifier(it, __nodeContext, __service.registry) }
                it.nodeSetter(__objectNode)
            }
            __parameters.put("checklistId", checklistId)
            __parameters.putContext("name").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                name?.let { jsonify_KOption_String(it, __nodeContext, __service.registry) }
                it.nodeSetter(__objectNode)
            }
            __parameters.putContext("description").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                description?.let { jsonify_KOption_StringNullable(it, __nodeContext, __service.registry) }
                it.nodeSetter(__objectNode)
            }
            // As in editChecklist, the labelled return only sets the lambda's value; the
            // function's own result is Unit.
            return@decorateApiCall __service.makeCall("Checklists", "editPersonalChecklist", JsonObjectWrapper(__resultNode), true)
        }
    }

    // This is the project-scoped version of editChecklist, built with jsonObjectNode and
    // putValue/value slots instead of hand-made nested nodes.
    @Suppress("RedundantSuspendModifier")
    public override suspend fun editProjectChecklist(
        project: circlet.client.api.ProjectIdentifier,
        checklistId: kotlin.String,
        name: circlet.platform.api.KOption<kotlin.String>,
        description: circlet.platform.api.KOption<kotlin.String>,
        owner: circlet.platform.api.KOption<kotlin.String>,
        tag: circlet.platform.api.KOption<kotlin.String>,
        topics: circlet.platform.api.KOption<kotlin.collections.List<kotlin.String>>,
    ) {
        return __decorator.decorateApiCall({
            // The result of jsonObjectNode is passed straight to makeCall, without the
            // JsonObjectWrapper step used in addIssueChecklist.
            val __kdocJson =
                jsonObjectNode {
                    "project".putValue {
                        value {
                            if (project != null) {
                                jsonify_ProjectIdentifier(project, this, __service.registry)
                            }
                        }
                    }
                    put("checklistId", checklistId)
                    "name".putValue {
                        value {
                            if (name != null) {
                                jsonify_KOption_String(name, this, __service.registry)
                            }
                        }
                    }
                    "description".putValue {
                        value {
                            if (description != null) {
                                // The same KOption serializer split as in editChecklist applies
                                // here: only name uses jsonify_KOption_String.
                                jsonify_KOption_StringNullable(description, this, __service.registry)
                            }
                        }
                    }
                    "owner".putValue {
                        value {
                            if (owner != null) {
                                jsonify_KOption_StringNullable(owner, this, __service.registry)
                            }
                        }
                    }
                    "tag".putValue {
                        value {
                            if (tag != null) {
                                jsonify_KOption_StringNullable(tag, this, __service.registry)
                            }
                        }
                    }
                    "topics".putValue {
                        value {
                            if (topics != null) {
                                jsonify_KOption_List_String(topics, this, __service.registry)
                            }
                        }
                    }
                }

            __service.makeCall("Checklists", "editProjectChecklist", __kdocJson, true)
        })
    }

    // Fetches a checklist's items as an array of PlanItemChildren refs, sending only the checklist
    // id.
    @Suppress("RedundantSuspendModifier")
    public override suspend fun fullChecklistTree(checklistId: kotlin.String): kotlin.Array<circlet.platform.api.Ref<circlet.planning.PlanItemChildren>> {
        return __decorator.decorateApiCall({
            val __kdocJson =
                jsonObjectNode {
                    put("checklistId", checklistId)
                }

            // The explicit type argument declares a nullable array, and the trailing !! turns a
            // null result into a NullPointerException. The parser is given positionally after a
            // null argument.
            __service.makeCallNotNull<
                Array<
                    circlet.platform.api.Ref<
                        circlet.planning.PlanItemChildren
                    >
                >?
            >("Checklists", "fullChecklistTree", __kdocJson, true, null, ChecklistsProxyFullChecklistTreeResultClosure1x1())!!
        })
    }

    // Personal-checklist variant of fullChecklistTree: the profile identifier is sent beside the
    // checklist id, and the reply is parsed into PlanItemChildren refs.
    override suspend fun fullPersonalChecklistTree(profile: ProfileIdentifier, checklistId: String): Array<Ref<PlanItemChildren>> = __decorator.decorateApiCall {
            val _payload = jsonObjectNode {
                "profile".putValue {
                    value {
                        if (profile != null) jsonify_ProfileIdentifier(profile, this, __service.registry)
                    }
                }
                put("checklistId", checklistId)
            }
            __service.makeCallNotNull("Checklists", "fullPersonalChecklistTree", _payload, true, parser = ChecklistsProxyFullPersonalChecklistTreeResultClosure1x1())!!
        }
    // Project-checklist variant of fullChecklistTree, with the project identifier under "project"
    // beside the checklist id.
    override suspend fun fullProjectChecklistTree(project: ProjectIdentifier, checklistId: String): Array<Ref<PlanItemChildren>> = __decorator.decorateApiCall {
            val _payload = jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                put("checklistId", checklistId)
            }
            __service.makeCallNotNull("Checklists", "fullProjectChecklistTree", _payload, true, parser = ChecklistsProxyFullProjectChecklistTreeResultClosure1x1())!!
        }
    // Looks up one item by its checklist and item identifiers, both written through putValue/value
    // slots. The GetPlanItem closure parses the reply into a PlanItem ref.
    override suspend fun getPlanItem(checklist: ChecklistIdentifier, planItem: PlanItemIdentifier): Ref<PlanItem> = __decorator.decorateApiCall {
            val _payload = jsonObjectNode {
                "checklist".putValue {
                    value {
                        if (checklist != null) jsonify_ChecklistIdentifier(checklist, this, __service.registry)
                    }
                }
                "planItem".putValue {
                    value {
                        if (planItem != null) jsonify_PlanItemIdentifier(planItem, this, __service.registry)
                    }
                }
            }
            __service.makeCallNotNull("Checklists", "getPlanItem", _payload, true, parser = ChecklistsProxyGetPlanItemResultClosure1x1())!!
        }

    // Sends tab-indented text for import into an existing checklist below targetParentId. The text
    // is put as one string with no parsing on the client side.
    override suspend fun importChecklistLines(checklistId: String, targetParentId: String, afterItemId: String?, tabIndentedLines: String) {
        __decorator.decorateApiCall {
            // run builds and returns the wrapped object in one expression, keeping the factory and
            // builder local to payload construction.
            val __json = run {
                val _factory = JsonNodeFactory(false)
                // objectNode() is a Java call, so !! only asserts that its platform-typed result
                // is non-null.
                val _node = _factory.objectNode()!!
                val _jsonBuilderContext = JsonBuilderContext(_node, _factory, jsonTreeParser)
                _jsonBuilderContext.put("checklistId", checklistId)
                _jsonBuilderContext.put("targetParentId", targetParentId)
                // afterItemId is written only when non-null. For example, afterItemId = null sends
                // just checklistId, targetParentId and tabIndentedLines.
                if (afterItemId != null) {
                    _jsonBuilderContext.put("afterItemId", afterItemId)
                }
                _jsonBuilderContext.put("tabIndentedLines", tabIndentedLines)
                JsonObjectWrapper(_node)
            }
            __service.makeCall("Checklists", "importChecklistLines", __json, true)
        }
    }

    // Creates a personal checklist from tab-indented text and returns a Checklist ref parsed by
    // the ImportPersonalChecklist closure.
    override suspend fun importPersonalChecklist(profile: ProfileIdentifier, name: String, tabIndentedLines: String): Ref<Checklist> {
        return __decorator.decorateApiCall {
            val _json = run {
                val _factory = JsonNodeFactory(false)
                val _node = _factory.objectNode()!!
                val _jsonBuilderContext = JsonBuilderContext(_node, _factory, jsonTreeParser)
                // The profile entry is always written; it stays an empty object when there is no profile
                _jsonBuilderContext.putContext("profile").run {
                    // The nested node comes from the key context's factory, and the inner builder
                    // reuses that context's mapper.
                    val profileNode = factory.objectNode()!!
                    val jsonBuilderContext = JsonBuilderContext(
                        profileNode,
                        factory,
                        mapper
                    )

                    if (profile != null) {
                        jsonify_ProfileIdentifier(profile, jsonBuilderContext, __service.registry)
                    }
                    // The node is handed to nodeSetter after the serializer step, so "profile"
                    // receives whatever jsonify_ProfileIdentifier wrote into it.
                    nodeSetter.invoke(profileNode)
                }
                _jsonBuilderContext.put("name", name)
                _jsonBuilderContext.put("tabIndentedLines", tabIndentedLines)
                JsonObjectWrapper(_node)
            }
            __service.makeCallNotNull("Checklists", "importPersonalChecklist", _json, true, parser = ChecklistsProxyImportPersonalChecklistResultClosure1x1())!!
        }
    }

    // Combines importPersonalChecklist's profile block with the optional afterItemId handling of
    // importChecklistLines.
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
                // As in importChecklistLines, a null afterItemId leaves the key out rather than
                // writing a JSON null.
                if (afterItemId != null) {
                    _jsonBuilderContext.put("afterItemId", afterItemId)
                }
                _jsonBuilderContext.put("tabIndentedLines", tabIndentedLines)
                JsonObjectWrapper(_node)
            }
            __service.makeCall("Checklists", "importPersonalChecklistLines", __json, true)
        }
    }

    // Project variant of importPersonalChecklist. The run block returns the raw ObjectNode, and
    // JsonObjectWrapper wraps it once it is complete.
    override suspend fun importProjectChecklist(
        project: ProjectIdentifier,
        name: String,
        tabIndentedLines: String
    ): Ref<Checklist> = __decorator.decorateApiCall {
        val data: JsonObject = JsonObjectWrapper(run {
            val factory = JsonNodeFactory(false)
            val node = factory.objectNode()
            val builder = JsonBuilderContext(node, factory, jsonTreeParser)
            // The project is written as a nested object under "project".
            val projectContext = builder.putContext("project")
            val projectNode = projectContext.factory.objectNode()
            // The project serializer writes into a fresh node built from the key context's factory
            // and mapper. nodeSetter then attaches that node.
            jsonify_ProjectIdentifier(project, JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper), __service.registry)
            projectContext.nodeSetter(projectNode)
            builder.put("name", name)
            builder.put("tabIndentedLines", tabIndentedLines)
            node
        })
        // retry and parser are passed by name here, which shows that the fourth positional true in
        // the other calls is retry.
        __service.makeCallNotNull("Checklists", "importProjectChecklist", data, retry = true, parser = ChecklistsProxyImportProjectChecklistResultClosure1x1())!!
    }

    // Project variant of importChecklistLines: the project is nested first, followed by the same
    // id, parent, optional afterItemId and text fields.
    override suspend fun importProjectChecklistLines(
        project: ProjectIdentifier,
        checklistId: String,
        targetParentId: String,
        afterItemId: String?,
        tabIndentedLines: String
    ) {
        __decorator.decorateApiCall {
            val data: JsonObject = JsonObjectWrapper(run {
                val factory = JsonNodeFactory(false)
                val node = factory.objectNode()
                val builder = JsonBuilderContext(node, factory, jsonTreeParser)
                // The project is written as a nested object under "project".
                val projectContext = builder.putContext("project")
                val projectNode = projectContext.factory.objectNode()
                jsonify_ProjectIdentifier(project, JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper), __service.registry)
                projectContext.nodeSetter(projectNode)
                builder.put("checklistId", checklistId)
                builder.put("targetParentId", targetParentId)
                if (afterItemId != null) builder.put("afterItemId", afterItemId)
                builder.put("tabIndentedLines", tabIndentedLines)
                node
            })
            __service.makeCall("Checklists", "importProjectChecklistLines", data, true)
        }
    }

    // Moves an item below targetParent and returns a PlanItem ref. checklist, planItem and
    // targetParent are each written as nested objects, and afterItem is written only when
    // non-null. For example, afterItem = null sends three keys.
    public override suspend fun movePlanItem(checklist: ChecklistIdentifier, planItem: PlanItemIdentifier, targetParent: PlanItemIdentifier, afterItem: PlanItemIdentifier?): Ref<PlanItem> {
        return __decorator.decorateApiCall {
            val __jf = JsonNodeFactory(false)
            val __payloadNode = __jf.objectNode()
            val __jbuilder = JsonBuilderContext(__payloadNode, __jf, jsonTreeParser)
            // Each run block scopes one nested key, so the __nested names can be reused for the
            // next key without clashing.
            run {
                val __nestedJc = __jbuilder.putContext("checklist")
                val __nestedNode = __nestedJc.factory.objectNode()
                val __nestedJb = JsonBuilderContext(__nestedNode, __nestedJc.factory, __nestedJc.mapper)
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
            if (afterItem != null) {
                run {
                    val __nestedJc = __jbuilder.putContext("afterItem")
                    val __nestedNode = __nestedJc.factory.objectNode()
                    val __nestedJb = JsonBuilderContext(__nestedNode, __nestedJc.factory, __nestedJc.mapper)
                    jsonify_PlanItemIdentifier(afterItem, __nestedJb, __service.registry)
                    __nestedJc.nodeSetter(__nestedNode)
                }
            }
            // Named arguments make the wrapped payload args and set retry to true, with the
            // MovePlanItem closure as parser.
            __service.makeCallNotNull(service = "Checklists", method = "movePlanItem",
                args = JsonObjectWrapper(__payloadNode), retry = true, parser = ChecklistsProxyMovePlanItemResultClosure1x1())!!
        }
    }
    // Creates a personal checklist named name for the profile. The reply goes to
    // ChecklistsProxyNewPersonalChecklistResultClosure1x1, which yields a Checklist ref.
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
            __jbuilder.put("name", name)
            // This call has no !!, so the result of makeCallNotNull is returned exactly as the
            // service layer gives it.
            __service.makeCallNotNull(service = "Checklists", method = "newPersonalChecklist",
                args = JsonObjectWrapper(__payloadNode), retry = true, parser = ChecklistsProxyNewPersonalChecklistResultClosure1x1())
        }
    }

    // Project variant of newPersonalChecklist. The project goes through a putValue/value slot, and
    // the NewProjectChecklist closure parses the reply.
    override suspend fun newProjectChecklist(project: ProjectIdentifier, name: String): Ref<Checklist> = __decorator.decorateApiCall {
        val ___parameters: JsonObject = JsonObjectWrapper(jsonObjectNode {
            putValue("project") {
                value {
                    project?.let { jsonify_ProjectIdentifier(it, this, __service.registry) }
                }
            }
            put("name", name)
        })
        return@decorateApiCall __service.makeCallNotNull("Checklists", "newProjectChecklist", ___parameters, true, parser = ChecklistsProxyNewProjectChecklistResultClosure1x1())
    }

    // Lists a project's checklists as a Batch of Checklist refs. batchInfo, sorting and descending
    // are always sent; query is the only argument that can be left out.
    override suspend fun projectChecklists(project: ProjectIdentifier, batchInfo: BatchInfo, query: String?, sorting: ChecklistSorting, descending: Boolean): Batch<Ref<Checklist>> = __decorator.decorateApiCall {
        val ___parameters: JsonObject = JsonObjectWrapper(jsonObjectNode {
            putValue("project") {
                value {
                    project?.let { jsonify_ProjectIdentifier(it, this, __service.registry) }
                }
            }
            putValue("batchInfo") {
                value {
                    batchInfo?.let { jsonify_BatchInfo(it, this, __service.registry) }
                }
            }
            // For example, query = null produces no "query" key at all rather than a JSON null.
            query?.let { put("query", it) }
            putValue("sorting") {
                sorting?.let { jsonify_ChecklistSorting(it, this, __service.registry) }
            }
            // descending is put as a plain boolean, so false is sent explicitly rather than
            // omitted.
            put("descending", descending)
        })
        // ChecklistsProxyProjectChecklistsResultClosure1x1 turns the reply into the Batch this
        // method returns.
        return@decorateApiCall __service.makeCallNotNull("Checklists", "projectChecklists", ___parameters, true, parser = ChecklistsProxyProjectChecklistsResultClosure1x1())
    }

    // Sends the same three fields as addIssueChecklist, but builds the nested project object by
    // hand through putContext and nodeSetter.
    override suspend fun removeIssueChecklist(
        project: ProjectIdentifier,
        issueId: String,
        checklistId: String,
    ): Unit {
        return __decorator.decorateApiCall<Unit>({
            val _factory: JsonNodeFactory = JsonNodeFactory(false)
            val _argObject: ObjectNode = _factory.objectNode()
            val _builder: JsonBuilderContext = JsonBuilderContext(_argObject, _factory, jsonTreeParser)
            // "project" is written as a nested object
            val _projectContext: JsonValueBuilderContext = _builder.putContext("project")
            val _projectObject: ObjectNode = _projectContext.factory.objectNode()
            val _projectBuilder: JsonBuilderContext =
                JsonBuilderContext(_projectObject, _projectContext.factory, _projectContext.mapper)
            if (project != null) {
                `jsonify_ProjectIdentifier`(project, _projectBuilder, __service.registry)
            }
            // nodeSetter runs after the project serializer, so the completed project object is
            // attached before the string fields are added.
            _projectContext.nodeSetter(_projectObject)

            _builder.put("issueId", issueId)
            _builder.put("checklistId", checklistId)

            val _args: JsonObject = JsonObjectWrapper(_argObject)

            __service.makeCall("Checklists", "removeIssueChecklist", _args, true)
        })
    }

    // Sends only the checklist id. The SmartExpansion closure parses the reply into an array of
    // PlanItemChildren refs, the same result type as fullChecklistTree.
    override suspend fun smartExpansionChecklistTree(checklistId: String): Array<Ref<PlanItemChildren>> {
        return __decorator.decorateApiCall<Array<Ref<PlanItemChildren>>>({
            val _factory: JsonNodeFactory = JsonNodeFactory(false)
            val _argObject: ObjectNode = _factory.objectNode()
            val _builder: JsonBuilderContext = JsonBuilderContext(_argObject, _factory, jsonTreeParser)
            _builder.put("checklistId", checklistId)

            val _args: JsonObject = JsonObjectWrapper(_argObject)

            __service.makeCallNotNull(
                "Checklists",
                "smartExpansionChecklistTree",
                _args, true, parser = ChecklistsProxySmartExpansionChecklistTreeResultClosure1x1()
            )
        })
    }

    // Sends only the nested project and returns an array of Checklist refs parsed by the
    // StarredProjectChecklists closure.
    override suspend fun starredProjectChecklists(project: ProjectIdentifier): Array<Ref<Checklist>> {
        return __decorator.decorateApiCall<Array<Ref<Checklist>>>({
            val _factory: JsonNodeFactory = JsonNodeFactory(false)
            val _argObject: ObjectNode = _factory.objectNode()
            val _builder: JsonBuilderContext = JsonBuilderContext(_argObject, _factory, jsonTreeParser)
            // "project" is written as a nested object
            val _projectContext: JsonValueBuilderContext = _builder.putContext("project")
            val _projectObject: ObjectNode = _projectContext.factory.objectNode()
            val _projectBuilder: JsonBuilderContext =
                JsonBuilderContext(_projectObject, _projectContext.factory, _projectContext.mapper)
            if (project != null) {
                `jsonify_ProjectIdentifier`(project, _projectBuilder, __service.registry)
            }
            _projectContext.nodeSetter(_projectObject)

            val _args: JsonObject = JsonObjectWrapper(_argObject)

            __service.makeCallNotNull(
                "Checklists",
                "starredProjectChecklists", _args, true,
                parser = ChecklistsProxyStarredProjectChecklistsResultClosure1x1()
            )
        })
    }

    // Sends a project, an issue id and a list of checklist ids. The list becomes a JSON array of
    // strings.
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
                if (project != null) {
                    jsonify_ProjectIdentifier(project, arraySubContext, __service.registry)
                }
                ctx.nodeSetter(node)
            }
            __rootContext.put("issueId", issueId)
            run {
                // The ArrayNode is attached under "checklists" before any element is pushed. The
                // array builder pushes into that same node, so the attached array ends up filled.
                // For example, ["a", "b"] becomes "checklists": ["a", "b"] in list order, and an
                // empty list leaves an empty array.
                val arrayNode = __rootContext.__factory.arrayNode()
                __rootContext.__node.set<JsonNode>("checklists", arrayNode)
                val arraySubContext =
                    JsonArrayBuilderContext(arrayNode, __rootContext.__factory, __rootContext.__mapper)
                checklists.forEach { checklists -> arraySubContext.push(checklists) }
            }
            __service.makeCall(
                "Checklists",
                "updateIssueChecklists",
                JsonObjectWrapper(__node),
                true
            )
        }
    }

    // Sends item identifiers plus two KOption fields, itemText and itemDone. Each is written as a
    // nested object by its KOption serializer, and a PlanItem ref is returned.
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
                    jsonify_ChecklistIdentifier(checklist, arraySubContext, __service.registry)
                }
                ctx.nodeSetter(node)
            }
            run {
                val ctx = __rootContext.putContext("planItem")
                val node = ctx.factory.objectNode()
                val arraySubContext = JsonBuilderContext(node, ctx.factory, ctx.mapper)
                if (planItem != null) {
                    jsonify_PlanItemIdentifier(planItem, arraySubContext, __service.registry)
                }
                ctx.nodeSetter(node)
            }
            run {
                val ctx = __rootContext.putContext("itemText")
                val node = ctx.factory.objectNode()
                val arraySubContext = JsonBuilderContext(node, ctx.factory, ctx.mapper)
                if (itemText != null) {
                    jsonify_KOption_String(itemText, arraySubContext, __service.registry)
                }
                ctx.nodeSetter(node)
            }
            run {
                val ctx = __rootContext.putContext("itemDone")
                val node = ctx.factory.objectNode()
                val arraySubContext = JsonBuilderContext(node, ctx.factory, ctx.mapper)
                // itemDone uses the Boolean KOption serializer, while itemText above uses the
                // String one.
                if (itemDone != null) {
                    jsonify_KOption_Boolean(itemDone, arraySubContext, __service.registry)
                }
                ctx.nodeSetter(node)
            }
            // The UpdatePlanItem closure parses the reply. There is no !! here, unlike
            // createPlanItem.
            __service.makeCallNotNull(
                "Checklists",
                "updatePlanItem",
                JsonObjectWrapper(__node),
                true,
                parser = ChecklistsProxyUpdatePlanItemResultClosure1x1()
            )
        }
    }

    // Sends a nested project and an item id and returns an Issue ref from the ConvertItemIntoIssue
    // closure. The !! turns a null result into a NullPointerException.
    override suspend fun convertItemIntoIssue(project: ProjectIdentifier, itemId: String): Ref<Issue> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            // The project serializer runs without a null check and fills the fresh node, which
            // nodeSetter then attaches under "project".
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("itemId", itemId)
            __service.makeCallNotNull("Checklists", "convertItemIntoIssue", JsonObjectWrapper(__node), true, null, ChecklistsProxyConvertItemIntoIssueResultClosure1x1())!!
        }
    }

    // Sends a project with two string lists, issues and checklists. The reply is discarded.
    override suspend fun bulkUpdateIssuesChecklists(project: ProjectIdentifier, issues: List<String>, checklists: List<String>) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // jsonify_List_String writes each list into the value context of its own key, and the
            // element order of the caller's lists is kept in the payload.
            jsonify_List_String(issues, __obj.putContext("issues"), __service.registry)
            jsonify_List_String(checklists, __obj.putContext("checklists"), __service.registry)
            __service.makeCall("Checklists", "bulkUpdateIssuesChecklists", JsonObjectWrapper(__node), true)
        }
    }
}
