/*
 * Implements the Boards planning interface on the client side. Each method turns its arguments
 * into a JSON object tree and sends it to the remote "Boards" service, naming the remote method by
 * string. Every method runs its body inside the decorator's decorateApiCall. The payload is built
 * with Jackson nodes, either by hand through JsonBuilderContext or through the jsonObjectNode DSL,
 * and is then passed to makeCall, or to makeCallNotNull with a parser when a value comes back.
 * Identifier arguments become nested objects written by the jsonify_ helpers with the service
 * registry, and nullable arguments are written only when non-null. Some methods check a Boards
 * feature flag against the service first, or only when a particular optional argument is given.
 */
package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.search.IssueSearchExpression
import circlet.planning.BacklogIdentifier
import circlet.planning.BacklogTypeIn
import circlet.planning.BoardBacklog
import circlet.planning.BoardColumns
import circlet.planning.BoardIdentifier
import circlet.planning.BoardIssueInputField
import circlet.planning.BoardRecord
import circlet.planning.BoardSprintsFilterValue
import circlet.planning.BoardWidgetRecord
import circlet.planning.Boards
import circlet.planning.InitialIssueBoardState
import circlet.planning.Issue
import circlet.planning.IssueBoardSelectorValue
import circlet.planning.Issues
import circlet.planning.PlanningTag
import circlet.planning.SprintIdentifier
import circlet.planning.SprintLaunch
import circlet.planning.SprintRecord
import circlet.planning.SwimlaneRecord
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.internalCompat
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.JsonValueBuilderContext
import runtime.json.jsonObjectNode
import runtime.json.jsonTreeParser

// Client-side proxy for the Boards API: each call builds a JSON payload
// and sends it through the API decorator.
internal class BoardsProxy(
    val __service : ApiService,
    val __decorator: ApiDecorator
) : Boards {

    /**
     * Runs once, when the proxy is constructed, so the version is registered with the service
     * before any suspend method below can make a call.
     */
    init {

        // Registers the service name "Boards" together with a fixed version string; the same name
        // is the first argument of every makeCall and makeCallNotNull in this class.
        this.__service.registerVersion("Boards", "cca96e6152eefe95078dd928090f4b19442ad9fa")

    }

    /**
     * Sends the issue and board identifiers under the keys "issue" and "board". No result is read,
     * so makeCall is used without a parser and the method yields Unit.
     */
    override suspend fun addIssueToBoard(issue: IssueIdentifier, board: BoardIdentifier) {
        __decorator.decorateApiCall {
            // The false argument is Jackson's bigDecimalExact setting. This factory builds the
            // root node; nested nodes are made from the factory that each putContext context
            // exposes.
            val rootFactory = JsonNodeFactory(false)
            val rootNode = rootFactory.objectNode()
            // jsonTreeParser is the mapper for the root builder; the nested builders below take
            // theirs from the key context instead.
            JsonBuilderContext(rootNode, rootFactory, jsonTreeParser).apply {
                // putContext reserves the "issue" key. The object created inside is filled by
                // jsonify_IssueIdentifier and is then attached as the key's value by nodeSetter.
                putContext("issue").apply {
                    val objNode = factory.objectNode()
                    JsonBuilderContext(objNode, factory, mapper).apply {
                        // The null test sits inside the nested builder, while nodeSetter is
                        // outside it, so nodeSetter is called whether or not the test passes.
                        if (issue != null)
                            jsonify_IssueIdentifier(issue, this, __service.registry)
                    }
                    nodeSetter(objNode)
                }
                putContext("board").apply {
                    val objNode = factory.objectNode()
                    JsonBuilderContext(objNode, factory, mapper).apply {
                        if (board != null)
                            jsonify_BoardIdentifier(board, this, __service.registry)
                    }
                    nodeSetter(objNode)
                }
            }
            // JsonObjectWrapper adapts the finished Jackson tree to the JsonObject type that
            // makeCall takes for its arguments.
            val _payload = JsonObjectWrapper(rootNode)
            // The fourth argument is the retry flag, as the named-argument calls further down
            // show; it is true here, as in the rest of this class.
            __service.makeCall("Boards", "addIssueToBoard", _payload, true)
        }
    }

    /**
     * Same payload shape as addIssueToBoard, with a sprint in place of the board: {"issue": {...},
     * "sprint": {...}}. Each part is filled by its jsonify_ helper using the service registry.
     */
    override suspend fun addIssueToSprint(issue: IssueIdentifier, sprint: SprintIdentifier) {
        __decorator.decorateApiCall {
            val rootFactory = JsonNodeFactory(false)
            val rootNode = rootFactory.objectNode()
            JsonBuilderContext(rootNode, rootFactory, jsonTreeParser).apply {
                putContext("issue").apply {
                    val objNode = factory.objectNode()
                    JsonBuilderContext(objNode, factory, mapper).apply {
                        if (issue != null)
                            jsonify_IssueIdentifier(issue, this, __service.registry)
                    }
                    nodeSetter(objNode)
                }
                putContext("sprint").apply {
                    val objNode = factory.objectNode()
                    JsonBuilderContext(objNode, factory, mapper).apply {
                        if (sprint != null)
                            jsonify_SprintIdentifier(sprint, this, __service.registry)
                    }
                    nodeSetter(objNode)
                }
            }
            val _payload = JsonObjectWrapper(rootNode)
            __service.makeCall("Boards", "addIssueToSprint", _payload, true)
        }
    }

    /**
     * Only the issue is a nested object. The swimlane is a plain string written with put, so a
     * call with swimlane "S1" yields {"issue": {...}, "swimlane": "S1"}.
     */
    override suspend fun addIssueToSwimlane(issue: IssueIdentifier, swimlane: String) {
        __decorator.decorateApiCall {
            val rootFactory = JsonNodeFactory(false)
            val rootNode = rootFactory.objectNode()
            JsonBuilderContext(rootNode, rootFactory, jsonTreeParser).apply {
                putContext("issue").apply {
                    val objNode = factory.objectNode()
                    JsonBuilderContext(objNode, factory, mapper).apply {
                        if (issue != null)
                            jsonify_IssueIdentifier(issue, this, __service.registry)
                    }
                    nodeSetter(objNode)
                }
                put("swimlane", swimlane)
            }
            val _payload = JsonObjectWrapper(rootNode)
            __service.makeCall("Boards", "addIssueToSwimlane", _payload, true)
        }
    }

    /**
     * Sends the project, the issues and backlogs as two arrays in the order given, and the
     * notifySubscribers boolean. The call requires the Backlog flag.
     */
    override suspend fun addIssuesToBacklogs(project: ProjectIdentifier, issues: List<IssueIdentifier>, backlogs: List<BacklogIdentifier>, notifySubscribers: Boolean) {
        __decorator.decorateApiCall {
            // The flag check comes before the payload is built, so when it does not return
            // normally no JSON is assembled and no request is made.
            check(Boards.Flags.Backlog, __service)
            // jsonObjectNode is the DSL form of the manual builder steps used above: putValue
            // nests an object under a key, putArray opens an array, and pushValue appends one
            // element to it.
            val _payload = JsonObjectWrapper(jsonObjectNode {
                putValue("project") { value { project?.let { jsonify_ProjectIdentifier(it, this, __service.registry) } } }
                // With two issues and one backlog, the payload holds "issues": [{...}, {...}] and
                // "backlogs": [{...}], each element written by its jsonify_ helper.
                putArray("issues") { issues.forEach { pushValue { value { jsonify_IssueIdentifier(it, this, __service.registry) } } } }
                putArray("backlogs") { backlogs.forEach { pushValue { value { jsonify_BacklogIdentifier(it, this, __service.registry) } } } }
                put("notifySubscribers", notifySubscribers)
            })
            __service.makeCall("Boards", "addIssuesToBacklogs", _payload, true)
        }
    }

    /**
     * Returns the tags as a list of references. makeCallNotNull is given a parser lambda that
     * turns the response JSON, together with the registry, into the List<Ref<PlanningTag>>.
     */
    override suspend fun allTagsInSprint(project: ProjectIdentifier, sprint: SprintIdentifier): List<Ref<PlanningTag>> = __decorator.decorateApiCall {
        // Gated by the AllTagsInSprint flag; the check runs before the project and sprint are
        // serialized.
        check(Boards.Flags.AllTagsInSprint, __service)
        val _payload = JsonObjectWrapper(jsonObjectNode {
            // Both arguments become nested objects. The ?.let form plays the same role as the
            // explicit null tests in the manual builders.
            putValue("project") { value { project?.let { jsonify_ProjectIdentifier(it, this, __service.registry) } } }
            putValue("sprint") { value { sprint?.let { jsonify_SprintIdentifier(it, this, __service.registry) } } }
        })
        __service.makeCallNotNull("Boards", "allTagsInSprint", _payload, true) { json, registry ->
            parse_List_Ref_PlanningTag(json, registry)
        }
    }

    /**
     * Builds the request inside run so that the wrapped JsonObject becomes the value of message,
     * then sends it. The trailing Unit makes the lambda's result explicit, since no response is
     * parsed.
     */
    override suspend fun archiveBoard(board: BoardIdentifier) {
        __decorator.decorateApiCall {
            val message = run {
                val t = JsonNodeFactory(false)
                val node = t.objectNode()
                val builder = JsonBuilderContext(node, t, jsonTreeParser)
                // each argument is written as a nested object under its own key
                val boardContext = builder.putContext("board")
                // The nested node is created from the factory that the "board" context exposes,
                // not from t.
                val boardNode = boardContext.factory.objectNode()
                val boardBuilder = JsonBuilderContext(boardNode, boardContext.factory, boardContext.mapper)
                if((board != null))
                {
                    jsonify_BoardIdentifier(board, boardBuilder, __service.registry)
                }
                boardContext.nodeSetter(boardNode)
                // Wrapping the root node rather than boardNode sends the whole {"board": {...}}
                // object.
                JsonObjectWrapper(node)
            }
            __service.makeCall("Boards", "archiveBoard", message, true)
            Unit
        }
    }

    /**
     * Same steps as archiveBoard, repeated for a "project" key ahead of "board". Jackson object
     * nodes keep insertion order, so project is written before board.
     */
    override suspend fun archiveBoardInProject(project: ProjectIdentifier, board: BoardIdentifier) {
        __decorator.decorateApiCall {
            val message = run {
                val t = JsonNodeFactory(false)
                val node = t.objectNode()
                val builder = JsonBuilderContext(node, t, jsonTreeParser)
                val projectContext = builder.putContext("project")
                val projectNode = projectContext.factory.objectNode()
                val projectBuilder = JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper)
                if((project != null))
                {
                    jsonify_ProjectIdentifier(project, projectBuilder, __service.registry)
                }
                projectContext.nodeSetter(projectNode)
                val boardContext = builder.putContext("board")
                val boardNode = boardContext.factory.objectNode()
                val boardBuilder = JsonBuilderContext(boardNode, boardContext.factory, boardContext.mapper)
                if((board != null))
                {
                    jsonify_BoardIdentifier(board, boardBuilder, __service.registry)
                }
                boardContext.nodeSetter(boardNode)
                JsonObjectWrapper(node)
            }
            __service.makeCall("Boards", "archiveBoardInProject", message, true)
            Unit
        }
    }

    /**
     * Sends one nested "sprint" object and expects no result. The structure mirrors archiveBoard,
     * using the sprint helper.
     */
    override suspend fun archiveSprint(sprint: SprintIdentifier) {
        __decorator.decorateApiCall {
            val message = run {
                val t = JsonNodeFactory(false)
                val node = t.objectNode()
                val builder = JsonBuilderContext(node, t, jsonTreeParser)
                val sprintContext = builder.putContext("sprint")
                val sprintNode = sprintContext.factory.objectNode()
                val sprintBuilder = JsonBuilderContext(sprintNode, sprintContext.factory, sprintContext.mapper)
                if((sprint != null))
                {
                    jsonify_SprintIdentifier(sprint, sprintBuilder, __service.registry)
                }
                sprintContext.nodeSetter(sprintNode)
                JsonObjectWrapper(node)
            }
            __service.makeCall("Boards", "archiveSprint", message, true)
            Unit
        }
    }

    /**
     * Returns one batch of issue references for the board. batchInfo is serialized by
     * jsonify_BatchInfo, and the response is parsed by parse_Batch_Ref_Issue.
     */
    override suspend fun boardIssues(board: BoardIdentifier, batchInfo: BatchInfo): Batch<Ref<Issue>> =
        __decorator.decorateApiCall {
                val factory: JsonNodeFactory = JsonNodeFactory(false)
                // The !! only asserts that Jackson returned a node. __self__ is the root that is
                // later wrapped and sent.
                val __self__ = factory.objectNode()!!
                val self = JsonBuilderContext(__self__, factory, jsonTreeParser)
                // Each run block scopes the temporaries for one argument, so the board locals and
                // the batchInfo locals stay apart.
                run {
                    val boardValue: JsonValueBuilderContext = self.putContext("board")
                    run {
                        val boardNode: ObjectNode = boardValue.factory.objectNode()!!
                        val boardContext: JsonBuilderContext = JsonBuilderContext(boardNode, boardValue.factory, boardValue.mapper)
                        if (board != null) {
                            jsonify_BoardIdentifier(board, boardContext, __service.registry)
                        }
                        boardValue.nodeSetter(boardNode)
                    }
                }
                run {
                    // batchInfo gets the same nested-object treatment as board, giving {"board":
                    // {...}, "batchInfo": {...}}.
                    val batchInfoValue: JsonValueBuilderContext = self.putContext("batchInfo")
                    run {
                        val batchInfoNode: ObjectNode = batchInfoValue.factory.objectNode()!!
                        val batchInfoContext: JsonBuilderContext = JsonBuilderContext(batchInfoNode, batchInfoValue.factory, batchInfoValue.mapper)
                        if (batchInfo != null) {
                            jsonify_BatchInfo(batchInfo, batchInfoContext, __service.registry)
                        }
                        batchInfoValue.nodeSetter(batchInfoNode)
                    }
                }
                val _payload: JsonObject = JsonObjectWrapper(__self__)
                __service.makeCallNotNull("Boards", "boardIssues", _payload, true) { response, registry ->
                    parse_Batch_Ref_Issue(response, registry)
                }
        }

    /**
     * Sends a project, two identifier arrays and a boolean. The arrays are built by hand with
     * JsonArrayBuilderContext rather than through the DSL used elsewhere.
     */
    override suspend fun bulkAddIssuesSprints(project: ProjectIdentifier, issues: List<IssueIdentifier>, sprints: List<SprintIdentifier>, notifySubscribers: Boolean) {
        __decorator.decorateApiCall {
                val factory: JsonNodeFactory = JsonNodeFactory(false)
                val __self__ = factory.objectNode()!!
                val self = JsonBuilderContext(__self__, factory, jsonTreeParser)
                run {
                    val projectValue: JsonValueBuilderContext = self.putContext("project")
                    run {
                        val projectNode: ObjectNode = projectValue.factory.objectNode()!!
                        val projectContext: JsonBuilderContext = JsonBuilderContext(projectNode, projectValue.factory, projectValue.mapper)
                        if (project != null) {
                            jsonify_ProjectIdentifier(project, projectContext, __service.registry)
                        }
                        projectValue.nodeSetter(projectNode)
                    }
                }
                run {
                    // The array node is attached under "issues" before anything is pushed, so an
                    // empty issues list still sends "issues": []. The context below wraps this
                    // same ArrayNode instance.
                    val issuesArray: ArrayNode = self.__factory.arrayNode()
                    self.__node.set<JsonNode?>("issues", issuesArray)
                    val issuesContext: JsonArrayBuilderContext = JsonArrayBuilderContext(issuesArray!!, self.__factory, self.__mapper)
                    run {
                        // Iteration keeps list order: issues [A, B] become array elements 0 and 1
                        // in that order, and pushContext opens a new slot for each element.
                        val issueIterator: Iterator<IssueIdentifier> = issues.iterator()
                        while (issueIterator.hasNext()) {
                            val issue: IssueIdentifier = issueIterator.next()
                            run {
                                // Each element gets its own fresh ObjectNode. It is filled by
                                // jsonify_IssueIdentifier and then placed in the slot that
                                // pushContext reserved.
                                val issueValue: JsonValueBuilderContext = issuesContext.pushContext()
                                val issueNode: ObjectNode = issueValue.factory.objectNode()!!
                                val issueContext: JsonBuilderContext = JsonBuilderContext(issueNode, issueValue.factory, issueValue.mapper)
                                jsonify_IssueIdentifier(issue, issueContext, __service.registry)
                                issueValue.nodeSetter(issueNode)
                            }
                        }
                    }
                }
                run {
                    // Same construction for "sprints". With issues = [A, B] and sprints = [S1],
                    // the payload carries two issue objects and one sprint object.
                    val sprintsArray: ArrayNode = self.__factory.arrayNode()
                    self.__node.set<JsonNode?>("sprints", sprintsArray)
                    val sprintsContext: JsonArrayBuilderContext = JsonArrayBuilderContext(sprintsArray!!, self.__factory, self.__mapper)
                    run {
                        val sprintIterator: Iterator<SprintIdentifier> = sprints.iterator()
                        while (sprintIterator.hasNext()) {
                            val sprint: SprintIdentifier = sprintIterator.next()
                            run {
                                val sprintValue: JsonValueBuilderContext = sprintsContext.pushContext()
                                val sprintNode: ObjectNode = sprintValue.factory.objectNode()!!
                                val sprintContext: JsonBuilderContext = JsonBuilderContext(sprintNode, sprintValue.factory, sprintValue.mapper)
                                jsonify_SprintIdentifier(sprint, sprintContext, __service.registry)
                                sprintValue.nodeSetter(sprintNode)
                            }
                        }
                    }
                }
                // notifySubscribers is always written, whether true or false, after both arrays.
                self.put("notifySubscribers", notifySubscribers)
                val _payload: JsonObject = JsonObjectWrapper(__self__)
                __service.makeCall("Boards", "bulkAddIssuesSprints", _payload, true)
        }
    }

       /**
        * Assembles the same payload as bulkAddIssuesSprints, with the same key order, but sends it
        * to bulkRemoveIssuesSprints. The decorated result is stored and then returned.
        */
       override suspend  fun bulkRemoveIssuesSprints(project: ProjectIdentifier, issues: List<IssueIdentifier>, sprints: List<SprintIdentifier>, notifySubscribers: Boolean) : Unit {
        val __decorated = __decorator.decorateApiCall<Unit> { val jsonArgsFactory = JsonNodeFactory(false)
val __json = jsonArgsFactory.objectNode()
val __this = JsonBuilderContext(__json, jsonArgsFactory, jsonTreeParser)
val __json6 = __this.putContext("project")
val project8 = __json6.factory.objectNode()
val project7 = JsonBuilderContext(project8, __json6.factory, __json6.mapper)
// project is serialized with no null test here; its parameter type is non-null.
jsonify_ProjectIdentifier(project, project7, __service.registry)
__json6.nodeSetter(project8)
// The array node is created and attached under "issues" before the loop, so an empty list gives an
// empty array rather than a missing key.
val __json8 = __this.__factory.arrayNode()
__this.__node.set<JsonNode>("issues", __json8)
val project_localVariable = JsonArrayBuilderContext(__json8, __this.__factory, __this.__mapper)
for (element in  issues) {
    val __json10 = project_localVariable.pushContext()
    val project12 = __json10.factory.objectNode()
    val project11 = JsonBuilderContext(project12, __json10.factory, __json10.mapper)
    jsonify_IssueIdentifier(element, project11, __service.registry)
    __json10.nodeSetter(project12)
}
val __json12 = __this.__factory.arrayNode()
__this.__node.set<JsonNode>("sprints", __json12)
val project_localVariable13 = JsonArrayBuilderContext(__json12, __this.__factory, __this.__mapper)
// Each sprint is pushed as a nested object in list order, exactly as the issues above are.
for (element in  sprints) {
    val __json14 = project_localVariable13.pushContext()
    val project16 = __json14.factory.objectNode()
    val project15 = JsonBuilderContext(project16, __json14.factory, __json14.mapper)
    jsonify_SprintIdentifier(element, project15, __service.registry)
    __json14.nodeSetter(project16)
}
__this.put("notifySubscribers", notifySubscribers)
val _payload : JsonObject = JsonObjectWrapper(__json)
__service.makeCall("Boards", "bulkRemoveIssuesSprints", _payload, true)
 }
        // __decorated holds what decorateApiCall returns for the Unit lambda, and returning it
        // keeps the declared Unit return type.
        return __decorated
    }

    /**
     * Third method over the same project/issues/sprints/notifySubscribers payload, written with
     * the DSL and sent to bulkUpdateIssuesSprints. On the client side, only the remote method name
     * sets the three bulk calls apart.
     */
    override suspend fun bulkUpdateIssuesSprints(project: ProjectIdentifier, issues: List<IssueIdentifier>, sprints: List<SprintIdentifier>, notifySubscribers: Boolean) {
        __decorator.decorateApiCall {

            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }

                // forEach with pushValue appends one nested object per issue, in list order.
                putArray("issues") {
                    issues.forEach { issue ->
                        pushValue {
                            value {
                                jsonify_IssueIdentifier(issue, this, __service.registry)
                            }
                        }
                    }
                }
                putArray("sprints") {
                    sprints.forEach { sprint ->
                        pushValue {
                            value {
                                jsonify_SprintIdentifier(sprint, this, __service.registry)
                            }
                        }
                    }
                }
                put("notifySubscribers", notifySubscribers)
            })
            __service.makeCall("Boards", "bulkUpdateIssuesSprints", _payload, true)
        }

    }

    /**
     * Requires the BacklogChangeIssuePosition flag. The issues are listed in order, and
     * anchorIssue is sent only when given, so a null anchor leaves its key out entirely.
     */
    override suspend fun changeIssuePositionInBacklog(backlog: BacklogIdentifier, issues: List<IssueIdentifier>, anchorIssue: IssueIdentifier?) = __decorator.decorateApiCall<Unit>({
        val flag = Boards.Flags.BacklogChangeIssuePosition
        check(flag, __service)
        run {
            // The factory is created inline and afterwards is reachable only as builder.__factory.
            // builder.__node is the root that gets wrapped at the end.
            val builder = JsonNodeFactory(false).let { JsonBuilderContext(it.objectNode(), it, jsonTreeParser) }
            run {
                val _context0 = builder.putContext("backlog")
                // The inner builder shadows the outer one, so inside this run block builder refers
                // to the nested "backlog" object, and its __node is what nodeSetter attaches.
                run { val builder = JsonBuilderContext(_context0.factory.objectNode(), _context0.factory, _context0.mapper); run { jsonify_BacklogIdentifier(backlog, builder, __service.registry) }; _context0.nodeSetter(builder.__node) }
            }
            run {
                // The array is attached to the root before any element is pushed, so "issues" is
                // present even when the list is empty.
                val arrayNode = builder.__factory.arrayNode()
                builder.__node.set<JsonNode>("issues", arrayNode)
                val _context0 = JsonArrayBuilderContext(arrayNode, builder.__factory, builder.__mapper)
                for (issue in issues) run { val _context1 = _context0.pushContext(); val builder = JsonBuilderContext(_context1.factory.objectNode(), _context1.factory, _context1.mapper); run { jsonify_IssueIdentifier(issue, builder, __service.registry) }; _context1.nodeSetter(builder.__node) }
            }
            // Example: anchorIssue = null sends only "backlog" and "issues"; a non-null anchor
            // adds "anchorIssue": {...} after them.
            if (anchorIssue != null) {
                run {
                    val _context0 = builder.putContext("anchorIssue")
                    run { val builder = JsonBuilderContext(_context0.factory.objectNode(), _context0.factory, _context0.mapper); run { jsonify_IssueIdentifier(anchorIssue, builder, __service.registry) }; _context0.nodeSetter(builder.__node) }
                }
            }
            // The run block evaluates to the wrapped payload, which .let hands to makeCall as
            // jsonParams.
            JsonObjectWrapper(builder.__node)
        }.let { jsonParams ->
            __service.makeCall("Boards", "changeIssuePositionInBacklog", jsonParams, true)
        }
    })

    /**
     * Sends the project, the name and an optional description, and returns a board reference. Here
     * makeCallNotNull receives its parser as a named argument.
     */
    override suspend fun createBoardInProject(project: ProjectIdentifier, name: String, description: String?): Ref<BoardRecord> = __decorator.decorateApiCall<Ref<BoardRecord>>({
        run {
            val builder = JsonNodeFactory(false).let { JsonBuilderContext(it.objectNode(), it, jsonTreeParser) }
            run {
                val _context0 = builder.putContext("project")
                run { val builder = JsonBuilderContext(_context0.factory.objectNode(), _context0.factory, _context0.mapper); run { jsonify_ProjectIdentifier(project, builder, __service.registry) }; _context0.nodeSetter(builder.__node) }
            }
            run { builder.put("name", name) }
            // A null description leaves the key out; any other value is written as a plain string
            // after "name".
            if (description != null) {
                run { builder.put("description", description) }
            }
            JsonObjectWrapper(builder.__node)
        }.let { jsonParams ->
            val jsonResult = __service.makeCallNotNull("Boards", "createBoardInProject", jsonParams, true, parser = { json, registry -> parse_Ref_BoardRecord(json, registry) })
            jsonResult
        }
    })

    
    /**
     * Every argument except description is required and always sent. from and to are written
     * through internalCompat, and launch becomes a nested object filled by jsonify_SprintLaunch.
     */
    override suspend fun createSprint(
        board: BoardIdentifier,
        name: String,
        description: String?,
        from: KotlinXDate,
        to: KotlinXDate,
        launch: SprintLaunch
    ): Ref<SprintRecord> {
        return __decorator.decorateApiCall {
            val _rf = JsonNodeFactory(false)
            val _rn = _rf.objectNode()
            val _ctx = JsonBuilderContext(_rn, _rf, jsonTreeParser)
            val _f_board_ctx = _ctx.putContext("board")
            val table_board = _f_board_ctx.factory.objectNode()
            val table_board_ctx = JsonBuilderContext(table_board, _f_board_ctx.factory, _f_board_ctx.mapper)
            // There is no null test here; board is non-null by type and is always serialized.
            jsonify_BoardIdentifier(board, table_board_ctx, __service.registry)
            _f_board_ctx.nodeSetter(table_board)
            _ctx.put("name", name)
            // With description = null the payload has no "description" key; otherwise that key
            // follows "name".
            description?.let { _ctx.put("description", it) }
            // Each date is written as its internalCompat value, the same form that updateSprint
            // uses for its optional dates.
            _ctx.put("from", from.internalCompat)
            _ctx.put("to", to.internalCompat)
            val _f_launch_ctx = _ctx.putContext("launch")
            val table_launch = _f_launch_ctx.factory.objectNode()
            val table_launch_ctx = JsonBuilderContext(table_launch, _f_launch_ctx.factory, _f_launch_ctx.mapper)
            jsonify_SprintLaunch(launch, table_launch_ctx, __service.registry)
            _f_launch_ctx.nodeSetter(table_launch)
            val _payload: JsonObject = JsonObjectWrapper(_rn)
            // the trailing lambda parses the response into a record reference
            __service.makeCallNotNull("Boards", "createSprint", _payload, true) { json, registry ->
                parse_Ref_SprintRecord(json, registry)
            }
        }
    }
    
    /**
     * Both arguments are plain strings, sprint included, so the payload is flat: {"name": ...,
     * "sprint": ...}. The response is parsed into a swimlane reference.
     */
    override suspend fun createSwimlane(
        name: String,
        sprint: String
    ): Ref<SwimlaneRecord> {
        return __decorator.decorateApiCall {
            val _rf = JsonNodeFactory(false)
            val _rn = _rf.objectNode()
            val _ctx = JsonBuilderContext(_rn, _rf, jsonTreeParser)
            _ctx.put("name", name)
            _ctx.put("sprint", sprint)
            val _payload: JsonObject = JsonObjectWrapper(_rn)
            __service.makeCallNotNull("Boards", "createSwimlane", _payload, true) { json, registry ->
                parse_Ref_SwimlaneRecord(json, registry)
            }
        }
    }

    /**
     * Requires the FindBacklogs flag. project and batchInfo are nested objects, backlogIds is an
     * array in list order, and withDeleted is always written.
     */
    override suspend public fun findBacklogs(project : ProjectIdentifier, batchInfo : BatchInfo, backlogIds : List<BacklogIdentifier>, withDeleted : Boolean): Batch<Ref<BoardBacklog>> {
        return __decorator.decorateApiCall {
            check(Boards.Flags.FindBacklogs, __service)
            val __factory = JsonNodeFactory(false)
            val __tree = __factory.objectNode()
            val __jsonBuilderContext = JsonBuilderContext(__tree, __factory, jsonTreeParser)

            // putContext(...).apply { value { ... } } fills the reserved key through the context's
            // value builder, replacing the manual objectNode/nodeSetter steps.
            __jsonBuilderContext.putContext("project").apply {
                value {
                                if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                }
            }

            __jsonBuilderContext.putContext("batchInfo").apply {
                value {
                                if (batchInfo != null) jsonify_BatchInfo(batchInfo, this, __service.registry)
                }
            }

            // putArray is declared on String inside the builder scope
            with(__jsonBuilderContext) {
                "backlogIds".putArray {
                    // pushContext opens one array slot per backlog id and value fills it, so [B1,
                    // B2] becomes two objects in that order.
                    backlogIds.forEach { el -> pushContext().apply {
                        value {
                                        jsonify_BacklogIdentifier(el, this, __service.registry)
                        }
                    } }
                }
            }

            __jsonBuilderContext.put("withDeleted", withDeleted)

            // Positional form of makeCallNotNull: null fills the fifth parameter and a result
            // closure instance follows it. getBacklogIssueRefs passes the same kind of closure by
            // name as parser.
            __service.makeCallNotNull("Boards", "findBacklogs", JsonObjectWrapper(__tree), true, null, BoardsProxyFindBacklogsResultClosure1x1())
        }
    }
    /**
     * Requires FindBoardAndSprintOrDefault. Each name-or-id string is omitted when null, so a call
     * with only a project sends just {"project": {...}}.
     */
    override suspend public fun findBoardAndSprintOrDefault(project : ProjectIdentifier, boardNameOrId : String?, sprintNameOrId : String?): Pair<Ref<BoardRecord>, Ref<SprintRecord>?> {
        return __decorator.decorateApiCall {
            check(Boards.Flags.FindBoardAndSprintOrDefault, __service)
            val __factory = JsonNodeFactory(false)
            val __tree = __factory.objectNode()
            val __jsonBuilderContext = JsonBuilderContext(__tree, __factory, jsonTreeParser)

            __jsonBuilderContext.putContext("project").apply {
                value {
                                if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                }
            }

            if (boardNameOrId != null) __jsonBuilderContext.put("boardNameOrId", boardNameOrId)

            if (sprintNameOrId != null) __jsonBuilderContext.put("sprintNameOrId", sprintNameOrId)

            // The cast checks only that the value is a Pair. Its type arguments are erased at
            // runtime, and the second element stays nullable as declared.
            __service.makeCallNotNull("Boards", "findBoardAndSprintOrDefault", JsonObjectWrapper(__tree), true, null, BoardsProxyFindBoardAndSprintOrDefaultResultClosure1x1()) as Pair<Ref<BoardRecord>, Ref<SprintRecord>?>
        }
    }

    /**
     * The result is nullable, so plain makeCall with a parser is used here instead of
     * makeCallNotNull.
     */
    override suspend fun findBoardOrGetFirstStarred(project: ProjectIdentifier, boardNameOrId: String?) : Ref<BoardRecord>? {
        return __decorator.decorateApiCall {
            // run yields the wrapped payload as _props. The backticked $node and $objectBuilder
            // names are reused in the inner run, where they shadow the outer ones and refer to the
            // "project" object.
            val _props: JsonObject = run {
                val __jsonFactory = JsonNodeFactory(false)
                val `$node` = __jsonFactory.objectNode()
                val `$objectBuilder` = JsonBuilderContext(`$node`, __jsonFactory, jsonTreeParser)
                val `$propertyBuilder` = `$objectBuilder`.putContext("project")
                // nodeSetter receives the last expression of the inner run, which is the filled
                // project node.
                `$propertyBuilder`.nodeSetter(run {
                    val `$node` = `$propertyBuilder`.factory.objectNode()
                    val `$objectBuilder` = JsonBuilderContext(`$node`, `$propertyBuilder`.factory, `$propertyBuilder`.mapper)
                    if (project != null) {
                        jsonify_ProjectIdentifier(project, `$objectBuilder`, __service.registry)
                    }
                    `$node`
                })
                // boardNameOrId = null leaves the key out; "Main" would send "boardNameOrId":
                // "Main".
                if (boardNameOrId != null) {
                    `$objectBuilder`.put("boardNameOrId", boardNameOrId)
                }
                JsonObjectWrapper(`$node`)
            }
            __service.makeCall("Boards", "findBoardOrGetFirstStarred", _props, true) { json, registry ->
                parse_Ref_BoardRecord(json, registry)
            }
        }
    }

    /**
     * Returns a batch of board references. The name-or-id strings are pushed as plain JSON
     * strings, not as nested objects.
     */
    override suspend fun findBoards(project: ProjectIdentifier, batchInfo: BatchInfo, boardsNamesOrIds: List<String>, withDeleted: Boolean?) : Batch<Ref<BoardRecord>> {
        return __decorator.decorateApiCall {
            val _props: JsonObject = run {
                val __jsonFactory = JsonNodeFactory(false)
                val `$node` = __jsonFactory.objectNode()
                val `$objectBuilder` = JsonBuilderContext(`$node`, __jsonFactory, jsonTreeParser)
                val `$propertyBuilder` = `$objectBuilder`.putContext("project")
                `$propertyBuilder`.nodeSetter(run {
                    val `$node` = `$propertyBuilder`.factory.objectNode()
                    val `$objectBuilder` = JsonBuilderContext(`$node`, `$propertyBuilder`.factory, `$propertyBuilder`.mapper)
                    if (project != null) {
                        jsonify_ProjectIdentifier(project, `$objectBuilder`, __service.registry)
                    }
                    `$node`
                })
                val `$batchInfoBuilder` = `$objectBuilder`.putContext("batchInfo")
                `$batchInfoBuilder`.nodeSetter(run {
                    val `$node` = `$batchInfoBuilder`.factory.objectNode()
                    val `$objectBuilder` = JsonBuilderContext(`$node`, `$batchInfoBuilder`.factory, `$batchInfoBuilder`.mapper)
                    if (batchInfo != null) {
                        jsonify_BatchInfo(batchInfo, `$objectBuilder`, __service.registry)
                    }
                    `$node`
                })
                // boardsNamesOrIds = ["A", "B"] produces "boardsNamesOrIds": ["A", "B"], in list
                // order.
                `$objectBuilder`.putArray("boardsNamesOrIds") {
                    for (i in boardsNamesOrIds) {
                        push(i)
                    }
                }
                // withDeleted has three states. null sends nothing and skips the flag check, while
                // both true and false require SearchBoardWithDeleted before the key is written.
                if (withDeleted != null) {
                    // The server has to support the flag before the parameter is sent
                    check(Boards.Flags.SearchBoardWithDeleted, __service)
                    `$objectBuilder`.put("withDeleted", withDeleted)
                }
                JsonObjectWrapper(`$node`)
            }
            __service.makeCallNotNull("Boards", "findBoards", _props, true) { json, registry ->
                parse_Batch_Ref_BoardRecord(json, registry)
            }
        }
    }

    /**
     * The payload has project and board as nested objects, plus sprintNameOrId only when it is not
     * null.
     */
    override suspend fun findSprintOrGetCurrent(
        project: ProjectIdentifier,
        board: BoardIdentifier,
        sprintNameOrId: String?
    ): Ref<SprintRecord>? = with(__decorator) {
        decorateApiCall {
            val payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(
                                project,
                                this,
                                __service.registry
                            )
                        }
                    }
                }
                putValue("board") {
                    value {
                        if (board != null) {
                            jsonify_BoardIdentifier(board, this, __service.registry)
                        }
                    }
                }
                if (sprintNameOrId != null) {
                    put("sprintNameOrId", sprintNameOrId)
                }
            })

            __service.makeCall(
                "Boards",
                "findSprintOrGetCurrent",
                payload,
                true
            ) { _, _ ->
                null
            }
        }
    }

    /**
     * Mirrors findBoards for sprints: sprintsNamesOrIds goes out as an array of strings, and the
     * response is parsed as a batch of sprint references.
     */
    override suspend fun findSprints(
        project: ProjectIdentifier,
        batchInfo: BatchInfo,
        sprintsNamesOrIds: List<String>,
        withDeleted: Boolean?
    ): Batch<Ref<SprintRecord>> = with(__decorator) {
        decorateApiCall {
            val payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(
                                project,
                                this,
                                __service.registry
                            )
                        }
                    }
                }
                putValue("batchInfo") {
                    value {
                        if (batchInfo != null) {
                            jsonify_BatchInfo(batchInfo, this, __service.registry)
                        }
                    }
                }
                putArray("sprintsNamesOrIds") {
                    sprintsNamesOrIds.forEach {
                        push(it)
                    }
                }

                // A non-null withDeleted is gated by the same SearchBoardWithDeleted flag that
                // findBoards checks, here called in extension form.
                if (withDeleted != null) {
                    Boards.Flags.SearchBoardWithDeleted.check(__service)

                    put("withDeleted", withDeleted)
                }
            })

            __service.makeCallNotNull(
                "Boards",
                "findSprints",
                payload,
                true
            ) { json, context -> parse_Batch_Ref_SprintRecord(json, context) }
        }
    }


    /**
     * Gated by BacklogIssueIdList. backlog and batchInfo are always sent, the search expression
     * only when supplied, and the named parser turns the response into a batch of issue
     * references.
     */
    override suspend fun getBacklogIssueRefs(backlog: BacklogIdentifier, userSearchExpression: IssueSearchExpression?, batchInfo: BatchInfo): Batch<Ref<Issue>> {
        return __decorator.decorateApiCall { ->
            check(Boards.Flags.BacklogIssueIdList, __service)
            // These locals refer to the same objects as the parameters, and the rest of the method
            // reads only the locals.
            val backlog_ = backlog
            val userSearchExpression_ = userSearchExpression
            val batchInfo_ = batchInfo
            // Request payload: one JSON object per argument, the search expression only when given
            val factory = JsonNodeFactory(false)
            val rootNode: ObjectNode = factory.objectNode()
            val request = JsonBuilderContext(rootNode, factory, jsonTreeParser)
            val backlogField: JsonValueBuilderContext = request.putContext("backlog")
            val backlogNode: ObjectNode = backlogField.factory.objectNode()
            // Here the nested builder is constructed inline as the jsonify argument; backlogNode
            // is then passed to nodeSetter as the key's value.
            jsonify_BacklogIdentifier(backlog_, JsonBuilderContext(backlogNode, backlogField.factory, backlogField.mapper), __service.registry)
            backlogField.nodeSetter(backlogNode)
            // A null expression leaves "userSearchExpression" out entirely, giving {"backlog":
            // {...}, "batchInfo": {...}}.
            if (userSearchExpression_ != null) {
                val expressionField: JsonValueBuilderContext = request.putContext("userSearchExpression")
                val expressionNode: ObjectNode = expressionField.factory.objectNode()
                jsonify_IssueSearchExpression(userSearchExpression_, JsonBuilderContext(expressionNode, expressionField.factory, expressionField.mapper), __service.registry)
                expressionField.nodeSetter(expressionNode)
            }
            val batchInfoField: JsonValueBuilderContext = request.putContext("batchInfo")
            val batchInfoNode: ObjectNode = batchInfoField.factory.objectNode()
            jsonify_BatchInfo(batchInfo_, JsonBuilderContext(batchInfoNode, batchInfoField.factory, batchInfoField.mapper), __service.registry)
            batchInfoField.nodeSetter(batchInfoNode)
            val payload: JsonObject = JsonObjectWrapper(rootNode)
            __service.makeCallNotNull("Boards", "getBacklogIssueRefs", payload, true, parser = BoardsProxyGetBacklogIssueRefsResultClosure1x1())
        }
    }

    /**
     * Builds exactly the same payload as getBacklogIssueRefs, under the same flag. Only the remote
     * method name and the result parser differ, and the result is lazy issue references.
     */
    override suspend fun getBacklogIssueLazyRefs(backlog: BacklogIdentifier, userSearchExpression: IssueSearchExpression?, batchInfo: BatchInfo): Batch<Issues.LazyIssueRef> {
        return __decorator.decorateApiCall { ->
            check(Boards.Flags.BacklogIssueIdList, __service)
            val backlog_ = backlog
            val userSearchExpression_ = userSearchExpression
            val batchInfo_ = batchInfo
            // Request payload: one JSON object per argument, the search expression only when given
            val factory = JsonNodeFactory(false)
            val rootNode: ObjectNode = factory.objectNode()
            val request = JsonBuilderContext(rootNode, factory, jsonTreeParser)
            val backlogField: JsonValueBuilderContext = request.putContext("backlog")
            val backlogNode: ObjectNode = backlogField.factory.objectNode()
            jsonify_BacklogIdentifier(backlog_, JsonBuilderContext(backlogNode, backlogField.factory, backlogField.mapper), __service.registry)
            backlogField.nodeSetter(backlogNode)
            if (userSearchExpression_ != null) {
                val expressionField: JsonValueBuilderContext = request.putContext("userSearchExpression")
                val expressionNode: ObjectNode = expressionField.factory.objectNode()
                jsonify_IssueSearchExpression(userSearchExpression_, JsonBuilderContext(expressionNode, expressionField.factory, expressionField.mapper), __service.registry)
                expressionField.nodeSetter(expressionNode)
            }
            val batchInfoField: JsonValueBuilderContext = request.putContext("batchInfo")
            val batchInfoNode: ObjectNode = batchInfoField.factory.objectNode()
            jsonify_BatchInfo(batchInfo_, JsonBuilderContext(batchInfoNode, batchInfoField.factory, batchInfoField.mapper), __service.registry)
            batchInfoField.nodeSetter(batchInfoNode)
            val payload: JsonObject = JsonObjectWrapper(rootNode)
            __service.makeCallNotNull("Boards", "getBacklogIssueLazyRefs", payload, true, parser = BoardsProxyGetBacklogIssueLazyRefsResultClosure1x1())
        }
    }

    /**
     * Sends the single-key request {"board": {...}}. Here the key string is the receiver of
     * putValue.
     */
    override suspend fun getBoard(board: BoardIdentifier): Ref<BoardRecord> {
        return __decorator.decorateApiCall {
            val request: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "board".putValue {
                    value {
                        if (board != null) {
                            jsonify_BoardIdentifier(board, this, __service.registry)
                        }
                    }
                }
            })
            __service.makeCallNotNull("Boards", "getBoard", request, true) { json, registry ->
                parse_Ref_BoardRecord(json, registry)
            }
        }
    }

    /**
     * Requires BoardSelectorValues. project and batchInfo are nested objects, and query is added
     * only when not null: query = "sp" sends "query": "sp", while null sends no key.
     */
    override suspend fun getBoardSelectorValues(
        project: ProjectIdentifier,
        batchInfo: BatchInfo,
        query: String?
    ): Batch<IssueBoardSelectorValue> {
        return __decorator.decorateApiCall {
            Boards.Flags.BoardSelectorValues.check(__service)
            val request: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
                "batchInfo".putValue {
                    value {
                        if (batchInfo != null) {
                            jsonify_BatchInfo(batchInfo, this, __service.registry)
                        }
                    }
                }
                query?.let { put("query", it) }
            })
            __service.makeCallNotNull(
                "Boards",
                "getBoardSelectorValues",
                request,
                true
            ) { json, registry ->
                parse_Batch_IssueBoardSelectorValue(json, registry)
            }
        }
    }

    /**
     * Same project/batchInfo/optional query shape as getBoardSelectorValues, but with no flag
     * check. The named arguments to makeCallNotNull show that the fourth parameter is retry and
     * that the parser can be given by name.
     */
    public override suspend fun getBoardsAndSprintsInProject(
        project: ProjectIdentifier,
        batchInfo: BatchInfo,
        query: String?,
    ): Batch<BoardSprintsFilterValue> = __decorator.decorateApiCall<Batch<BoardSprintsFilterValue>>({
            val __bodyObj = jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                "batchInfo".putValue {
                    value {
                        if (batchInfo != null) jsonify_BatchInfo(batchInfo, this, __service.registry)
                    }
                }
                if (query != null) put("query", query)
            }
            __service.makeCallNotNull(
                    service = "Boards",
                    method = "getBoardsAndSprintsInProject",
                    args = JsonObjectWrapper(__bodyObj),
                    retry = true,
                    parser = { json, registry -> parse_Batch_BoardSprintsFilterValue(json, registry) },
                )
        }
    )

    /**
     * Returns a count, parsed from the response with parse_Int. The board goes under "boardId"
     * rather than "board", and withArchived is always written.
     */
    public override suspend fun getSprintsCount(
        project: ProjectIdentifier,
        boardId: BoardIdentifier,
        withArchived: Boolean,
    ): Int = __decorator.decorateApiCall<Int>({
            val __bodyObj = jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                "boardId".putValue {
                    value {
                        if (boardId != null) jsonify_BoardIdentifier(boardId, this, __service.registry)
                    }
                }
                put("withArchived", withArchived)
            }
            __service.makeCallNotNull(
                    service = "Boards",
                    method = "getSprintsCount",
                    args = JsonObjectWrapper(__bodyObj),
                    retry = true,
                    parser = { json, registry -> parse_Int(json, registry) },
                )
        }
    )

    /**
     * Sends the sprint and two booleans, with both booleans always present. The expression body
     * returns the decorator's Unit result.
     */
    override suspend fun launchPlannedSprint(sprint: SprintIdentifier, moveUnresolvedIssuesFromCurrentSprint: Boolean, notifySubscribers: Boolean): Unit =
        __decorator.decorateApiCall {
            val _payload = JsonObjectWrapper(jsonObjectNode {
                putValue("sprint") {
                    value {
                        // sprint.let has no null branch, so jsonify_SprintIdentifier is called for
                        // the non-null sprint every time.
                        sprint.let { jsonify_SprintIdentifier(it, this, __service.registry) }
                    }
                }
                put("moveUnresolvedIssuesFromCurrentSprint", moveUnresolvedIssuesFromCurrentSprint)
                put("notifySubscribers", notifySubscribers)
            })
            __service.makeCall("Boards", "launchPlannedSprint", _payload, true)
        }

    /**
     * Gated by BoardsV2. Only project is required; boardNameOrId, sprintNameOrId and limit are
     * each written only when non-null.
     */
    override suspend fun preloadBoardAndIssues(project: ProjectIdentifier, boardNameOrId: String?, sprintNameOrId: String?, limit: Int?): InitialIssueBoardState =
        __decorator.decorateApiCall {
            // The call is only made when the BoardsV2 flag is enabled
            check(Boards.Flags.BoardsV2, __service)
            val _payload = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        project.let { jsonify_ProjectIdentifier(it, this, __service.registry) }
                    }
                }
                boardNameOrId?.let { put("boardNameOrId", it) }
                sprintNameOrId?.let { put("sprintNameOrId", it) }
                // limit = 50 adds "limit": 50 as a number; null omits the key.
                limit?.let { put("limit", it) }
            })
            __service.makeCallNotNull("Boards", "preloadBoardAndIssues", _payload, true) { json, registry ->
                parse_InitialIssueBoardState(json, registry)
            }
        }

    /**
     * Builds the payload by hand: project and batchInfo as nested objects, then query when
     * present. The response is a batch of board references.
     */
    public override suspend fun projectBoards(
        project: ProjectIdentifier,
        batchInfo: BatchInfo,
        query: String?,
    ): Batch<Ref<BoardRecord>> = __decorator.decorateApiCall {
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()
        val rootContext = JsonBuilderContext(rootNode, factory, jsonTreeParser)
        val projectContext = rootContext.putContext("project")
        val projectNode = projectContext.factory.objectNode()
        val projectBuilder = JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper)
        if(project != null) {
            jsonify_ProjectIdentifier(project, projectBuilder, __service.registry)
        }
        projectContext.nodeSetter(projectNode)
        val batchInfoContext = rootContext.putContext("batchInfo")
        val batchInfoNode = batchInfoContext.factory.objectNode()
        val batchInfoBuilder = JsonBuilderContext(batchInfoNode, batchInfoContext.factory, batchInfoContext.mapper)
        if(batchInfo != null) {
            jsonify_BatchInfo(batchInfo, batchInfoBuilder, __service.registry)
        }
        batchInfoContext.nodeSetter(batchInfoNode)
        if(query != null) {
            rootContext.put("query", query)
        }
        val _payload: JsonObject = JsonObjectWrapper(rootNode)
        // The fifth parameter is left at its default value
        __service.makeCallNotNull(
            "Boards",
            "projectBoards",
            _payload,
            true,
        ) { json, registry ->
            parse_Batch_Ref_BoardRecord(json, registry)
        }
    }

    /**
     * Like projectBoards, plus an optional board filter. When present, board is added between
     * batchInfo and query.
     */
    public override suspend fun projectSprints(
        project: ProjectIdentifier,
        batchInfo: BatchInfo,
        board: BoardIdentifier?,
        query: String?,
    ): Batch<Ref<SprintRecord>> = __decorator.decorateApiCall {
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()
        val rootContext = JsonBuilderContext(rootNode, factory, jsonTreeParser)
        val projectContext = rootContext.putContext("project")
        val projectNode = projectContext.factory.objectNode()
        val projectBuilder = JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper)
        if(project != null) {
            jsonify_ProjectIdentifier(project, projectBuilder, __service.registry)
        }
        projectContext.nodeSetter(projectNode)
        val batchInfoContext = rootContext.putContext("batchInfo")
        val batchInfoNode = batchInfoContext.factory.objectNode()
        val batchInfoBuilder = JsonBuilderContext(batchInfoNode, batchInfoContext.factory, batchInfoContext.mapper)
        if(batchInfo != null) {
            jsonify_BatchInfo(batchInfo, batchInfoBuilder, __service.registry)
        }
        batchInfoContext.nodeSetter(batchInfoNode)
        // board = null leaves the key out, so the payload has only "project", "batchInfo" and,
        // when given, "query".
        if(board != null) {
            val boardContext = rootContext.putContext("board")
            val boardNode = boardContext.factory.objectNode()
            val boardBuilder = JsonBuilderContext(boardNode, boardContext.factory, boardContext.mapper)
            jsonify_BoardIdentifier(board, boardBuilder, __service.registry)
            boardContext.nodeSetter(boardNode)
        }
        if(query != null) {
            rootContext.put("query", query)
        }
        val _payload: JsonObject = JsonObjectWrapper(rootNode)
        // The fifth parameter is left at its default value
        __service.makeCallNotNull(
            "Boards",
            "projectSprints",
            _payload,
            true,
        ) { json, registry ->
            parse_Batch_Ref_SprintRecord(json, registry)
        }
    }

    /**
     * Sends the projectSprints payload plus withDefaultSprints, which is always written after the
     * optional query; the remote method is projectSprintsInternal.
     */
    override suspend fun projectSprintsInternal(project: ProjectIdentifier, batchInfo: BatchInfo, board: BoardIdentifier?, query: String?, withDefaultSprints: Boolean): Batch<Ref<SprintRecord>> = __decorator.decorateApiCall { run {
            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()!!
            val rootJsonObjectContext = JsonBuilderContext(rootNode, factory, jsonTreeParser)
            // apply only scopes the writes; each call inside still names rootJsonObjectContext
            // explicitly.
            rootJsonObjectContext.apply {
                val child_project = rootJsonObjectContext.putContext("project")
                run {
                    val temp = child_project.factory.objectNode()!!
                    val child_project2 = JsonBuilderContext(temp, child_project.factory, child_project.mapper)
                    if (project != null) jsonify_ProjectIdentifier(project, child_project2, __service.registry)
                    child_project.nodeSetter(temp)
                }
                val child_batchInfo = rootJsonObjectContext.putContext("batchInfo")
                run {
                    val temp = child_batchInfo.factory.objectNode()!!
                    val child_batchInfo2 = JsonBuilderContext(temp, child_batchInfo.factory, child_batchInfo.mapper)
                    if (batchInfo != null) jsonify_BatchInfo(batchInfo, child_batchInfo2, __service.registry)
                    child_batchInfo.nodeSetter(temp)
                }
                if (board != null) {
                    val child_board = rootJsonObjectContext.putContext("board")
                    run {
                        val temp = child_board.factory.objectNode()!!
                        val child_board2 = JsonBuilderContext(temp, child_board.factory, child_board.mapper)
                        jsonify_BoardIdentifier(board, child_board2, __service.registry)
                        child_board.nodeSetter(temp)
                    }

                }
                if (query != null) rootJsonObjectContext.put("query", query)
                rootJsonObjectContext.put("withDefaultSprints", withDefaultSprints)
            }
            // The parsed batch is the last expression of run, so it becomes the value returned
            // through decorateApiCall.
            __service.makeCallNotNull("Boards", "projectSprintsInternal", JsonObjectWrapper(rootNode), true) { json, registry ->
                parse_Batch_Ref_SprintRecord(json, registry)
            }
        }
    }

    /**
     * Sends issue and board as nested objects and reads no response. The structure matches
     * addIssueToBoard, with the remote method removeIssueFromBoard.
     */
    override suspend fun removeIssueFromBoard(issue: IssueIdentifier, board: BoardIdentifier): Unit = __decorator.decorateApiCall { run {
            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()!!
            val rootJsonObjectContext = JsonBuilderContext(rootNode, factory, jsonTreeParser)
            rootJsonObjectContext.apply {
                val child_issue = rootJsonObjectContext.putContext("issue")
                run {
                    val temp = child_issue.factory.objectNode()!!
                    val child_issue2 = JsonBuilderContext(temp, child_issue.factory, child_issue.mapper)
                    if (issue != null) jsonify_IssueIdentifier(issue, child_issue2, __service.registry)
                    child_issue.nodeSetter(temp)
                }
                val child_board = rootJsonObjectContext.putContext("board")
                run {
                    val temp = child_board.factory.objectNode()!!
                    val child_board2 = JsonBuilderContext(temp, child_board.factory, child_board.mapper)
                    if (board != null) jsonify_BoardIdentifier(board, child_board2, __service.registry)
                    child_board.nodeSetter(temp)
                }

            }
            __service.makeCall("Boards", "removeIssueFromBoard", JsonObjectWrapper(rootNode), true)
        }
    }

    /**
     * Copies the arguments and the service and method names into locals, then builds {"issue":
     * {...}, "sprint": {...}}. The call returns no value.
     */
    override suspend fun removeIssueFromSprint(issue: IssueIdentifier, sprint: SprintIdentifier) {
        __decorator.decorateApiCall<Unit> {

            val _issue = issue
            val _sprint = sprint

            val _serviceName = "Boards"
            val _functionName = "removeIssueFromSprint"

            val _params: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "issue".putValue {
                    value {
                        // The lambda parameter reuses the name _issue and shadows the outer local;
                        // both refer to the same identifier.
                        _issue?.let { _issue -> jsonify_IssueIdentifier(_issue, this, __service.registry) }
                    }
                }
                "sprint".putValue {
                    value {
                        _sprint?.let { _sprint -> jsonify_SprintIdentifier(_sprint, this, __service.registry) }
                    }
                }
            })

            __service.makeCall(_serviceName, _functionName, _params, true)
        }
    }

    /**
     * Mirror of addIssueToSwimlane: the issue is a nested object and the swimlane is a plain
     * string, sent to removeIssueFromSwimlane.
     */
    override suspend fun removeIssueFromSwimlane(issue: IssueIdentifier, swimlane: String) {
        __decorator.decorateApiCall<Unit> {

            val _swimlane = swimlane
            val _issue = issue

            val _serviceName = "Boards"
            val _functionName = "removeIssueFromSwimlane"

            val _params: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "issue".putValue {
                    value {
                        _issue?.let { _issue -> jsonify_IssueIdentifier(_issue, this, __service.registry) }
                    }
                }
                put("swimlane", _swimlane)
            })

            __service.makeCall(_serviceName, _functionName, _params, true)
        }
    }

    /**
     * Requires the Backlog flag. Sends the same project/issues/backlogs/notifySubscribers shape as
     * addIssuesToBacklogs, but to removeIssuesFromBacklogs.
     */
    override suspend fun removeIssuesFromBacklogs(project : ProjectIdentifier, issues : List<IssueIdentifier>, backlogs : List<BacklogIdentifier>, notifySubscribers : Boolean) : Unit {
        return __decorator.decorateApiCall<Unit> {
            check(Boards.Flags.Backlog, __service)
            val _payload : JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
                putArray("issues") {
                    issues.forEach {
                        pushValue {
                            value { jsonify_IssueIdentifier(it, this, __service.registry) }
                        }
                    }
                }
                putArray("backlogs") {
                    backlogs.forEach {
                        pushValue {
                            value { jsonify_BacklogIdentifier(it, this, __service.registry) }
                        }
                    }
                }
                put("notifySubscribers", notifySubscribers)
            })
            __service.makeCall("Boards", "removeIssuesFromBacklogs", _payload, true)
        }
    }
    /**
     * Only the swimlane string is sent, as {"swimlane": ...}, with no flag check and no response
     * parsing.
     */
    override suspend fun removeSwimlane(swimlane : String) : Unit {
        return __decorator.decorateApiCall<Unit> {
            val _payload : JsonObject = JsonObjectWrapper(jsonObjectNode {
                put("swimlane", swimlane)
            })
            __service.makeCall("Boards", "removeSwimlane", _payload, true)
        }
    }

    /**
     * Gated by the Backlog flag like the other backlog calls. It differs from setBacklogsToIssues
     * by sending one nested issue instead of an array of issues.
     */
    override suspend fun setBacklogsToIssue(project: ProjectIdentifier, issue: IssueIdentifier, backlogs: List<BacklogIdentifier>, notifySubscribers: Boolean) {
        __decorator.decorateApiCall {
                check(Boards.Flags.Backlog, __service)
                // Request body: project, issue, the backlogs to set and the notification flag
                val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                    putValue("project") {
                        value {
                            if (project != null) {
                                jsonify_ProjectIdentifier(project, this, __service.registry)
                            }
                        }
                    }
                    putValue("issue") {
                        value {
                            if (issue != null) {
                                jsonify_IssueIdentifier(issue, this, __service.registry)
                            }
                        }
                    }
                    // backlogs = [B1, B2] produces "backlogs": [{...}, {...}], in that order.
                    putArray("backlogs") {
                        for (backlog in backlogs) {
                            pushValue {
                                value {
                                    jsonify_BacklogIdentifier(backlog, this, __service.registry)
                                }
                            }
                        }
                    }
                    put("notifySubscribers", notifySubscribers)
                })

                __service.makeCall("Boards", "setBacklogsToIssue", _payload, true)
        }
    }

    /**
     * Array form of setBacklogsToIssue, built by hand. It checks the Backlog flag, then writes
     * project, the issues array, the backlogs array and notifySubscribers, in that order.
     */
    @Suppress("SpellCheckingInspection")
    suspend override fun setBacklogsToIssues(project: ProjectIdentifier, issues: List<IssueIdentifier>, backlogs: List<BacklogIdentifier>, notifySubscribers: Boolean): Unit = __decorator.decorateApiCall( {
        check(Boards.Flags.Backlog, __service)
        // This local mapper is the same jsonTreeParser object that the other methods pass
        // directly.
        val mapper = runtime.json.jsonTreeParser
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()
        val rootContext = JsonBuilderContext(rootNode, factory, mapper)
        val projectContext = rootContext.putContext("project")
        
        val projectRootNode = projectContext.factory.objectNode()
        val projectRootContext = JsonBuilderContext(projectRootNode, projectContext.factory, projectContext.mapper)
        if (project != null) jsonify_ProjectIdentifier(project, projectRootContext, __service.registry)
        projectContext.nodeSetter(projectRootNode)
        val issuesNode = rootContext.__factory.arrayNode()
        // The array is set straight on rootNode, the node that rootContext wraps, before it is
        // filled, so an empty issues list still sends "issues": [].
        rootNode.set<JsonNode>("issues", issuesNode)
        val issuesContext = JsonArrayBuilderContext(issuesNode, rootContext.__factory, rootContext.__mapper)
        // Each issue gets a fresh object node in a new array slot, in list order.
        issues.forEach {
            val issuesStringContext = issuesContext.pushContext()
            
            val issuesStringRootNode = issuesStringContext.factory.objectNode()
            val issuesStringRootContext = JsonBuilderContext(issuesStringRootNode, issuesStringContext.factory, issuesStringContext.mapper)
            jsonify_IssueIdentifier(it, issuesStringRootContext, __service.registry)
            issuesStringContext.nodeSetter(issuesStringRootNode)
        }
        val backlogsNode = rootContext.__factory.arrayNode()
        rootNode.set<JsonNode>("backlogs", backlogsNode)
        val backlogsContext = JsonArrayBuilderContext(backlogsNode, rootContext.__factory, rootContext.__mapper)
        backlogs.forEach {
            val backlogsStringContext = backlogsContext.pushContext()
            
            val backlogsStringRootNode = backlogsStringContext.factory.objectNode()
            val backlogsStringRootContext = JsonBuilderContext(backlogsStringRootNode, backlogsStringContext.factory, backlogsStringContext.mapper)
            jsonify_BacklogIdentifier(it, backlogsStringRootContext, __service.registry)
            backlogsStringContext.nodeSetter(backlogsStringRootNode)
        }
        rootContext.put("notifySubscribers", notifySubscribers)
        
        
        val rootObject = JsonObjectWrapper(rootNode)
        __service.makeCall("Boards", "setBacklogsToIssues",  rootObject, true  )
    }  )
    /**
     * Returns a batch of issue references for the sprint. unresolvedOnly is always sent, and the
     * result closure passed after null parses the response.
     */
    @Suppress("SpellCheckingInspection")
    suspend override fun sprintIssues(sprint: SprintIdentifier, batchInfo: BatchInfo, unresolvedOnly: Boolean):  Batch<Ref<Issue>> = __decorator.decorateApiCall( {
        val mapper = runtime.json.jsonTreeParser
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()
        val rootContext = JsonBuilderContext(rootNode, factory, mapper)
        val sprintContext = rootContext.putContext("sprint")
        
        val sprintRootNode = sprintContext.factory.objectNode()
        val sprintRootContext = JsonBuilderContext(sprintRootNode, sprintContext.factory, sprintContext.mapper)
        if (sprint != null) jsonify_SprintIdentifier(sprint, sprintRootContext, __service.registry)
        sprintContext.nodeSetter(sprintRootNode)
        val batchInfoContext = rootContext.putContext("batchInfo")
        
        val batchInfoRootNode = batchInfoContext.factory.objectNode()
        val batchInfoRootContext = JsonBuilderContext(batchInfoRootNode, batchInfoContext.factory, batchInfoContext.mapper)
        if (batchInfo != null) jsonify_BatchInfo(batchInfo, batchInfoRootContext, __service.registry)
        batchInfoContext.nodeSetter(batchInfoRootNode)
        rootContext.put("unresolvedOnly", unresolvedOnly)
        
        
        
        val rootObject = JsonObjectWrapper(rootNode)
        __service.makeCallNotNull("Boards", "sprintIssues",  rootObject, true, null, BoardsProxySprintIssuesResultClosure1x1())
    }  )
    

    /**
     * Returns an array, not a batch, of board references for the project. The parser lambda names
     * its second argument mapper but passes it on in the position where the other parsers receive
     * the registry.
     */
    override suspend fun starredBoards(project: ProjectIdentifier): Array<Ref<BoardRecord>> {
        return __decorator.decorateApiCall {
            val __body: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        // !== is an identity comparison; against null it behaves the same as !=.
                        if (project !== null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
            })
            __service.makeCallNotNull("Boards", "starredBoards", __body, true, parser = { node, mapper -> parse_Array_Ref_BoardRecord(node, mapper) })
        }
    }

    /**
     * Same request as starredBoards; the response is parsed into an array of board widget
     * references instead.
     */
    override suspend fun starredBoardsWidgets(project: ProjectIdentifier): Array<Ref<BoardWidgetRecord>> {
        return __decorator.decorateApiCall {
            val __body: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        if (project !== null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
            })
            __service.makeCallNotNull("Boards", "starredBoardsWidgets", __body, true, parser = { node, mapper -> parse_Array_Ref_BoardWidgetRecord(node, mapper) })
        }
    }


    /**
     * board is always sent, and every nullable field is included only when non-null, so null keeps
     * that field out of the request. description and swimlaneKey are non-null KOption values whose
     * keys are always written, filled through jsonify_KOption_StringNullable.
     */
    override suspend fun updateBoard(
        board: BoardIdentifier,
        name: String?,
        description: KOption<String>,
        swimlaneKey: KOption<String>,
        columns: BoardColumns?,
        issueFields: List<BoardIssueInputField>?,
        memberOwners: List<String>?,
        teamOwners: List<String>?,
        backlogType: BacklogTypeIn?
    ): Unit {
        return __decorator.decorateApiCall {
            val _payloadFactory = JsonNodeFactory(false)
            val _payloadNode = _payloadFactory.objectNode()
            val _payload_root = JsonBuilderContext(_payloadNode, _payloadFactory, jsonTreeParser)

            val _payload_board = _payload_root.putContext("board")
            val `_payload_board$node` = _payload_board.factory.objectNode()
            val _payload_board0 = JsonBuilderContext(`_payload_board$node`, _payload_board.factory, _payload_board.mapper)
            board?.let { jsonify_BoardIdentifier(it, _payload_board0, __service.registry) }
            _payload_board.nodeSetter(`_payload_board$node`)

            // name = null omits "name"; any non-null string is sent as given.
            name?.let { _payload_root.put("name", it) }

            // putContext runs outside the ?.let, so "description" is always a key in the payload;
            // the KOption value decides what goes inside the nested object.
            val _payload_description = _payload_root.putContext("description")
            val `_payload_description$node` = _payload_description.factory.objectNode()
            val _payload_description0 = JsonBuilderContext(`_payload_description$node`, _payload_description.factory, _payload_description.mapper)
            description?.let { jsonify_KOption_StringNullable(it, _payload_description0, __service.registry) }
            _payload_description.nodeSetter(`_payload_description$node`)

            // swimlaneKey follows the same rule as description: the key is always present, and its
            // content comes from the KOption helper.
            val _payload_swimlaneKey = _payload_root.putContext("swimlaneKey")
            val `_payload_swimlaneKey$node` = _payload_swimlaneKey.factory.objectNode()
            val _payload_swimlaneKey0 = JsonBuilderContext(`_payload_swimlaneKey$node`, _payload_swimlaneKey.factory, _payload_swimlaneKey.mapper)
            swimlaneKey?.let { jsonify_KOption_StringNullable(it, _payload_swimlaneKey0, __service.registry) }
            _payload_swimlaneKey.nodeSetter(`_payload_swimlaneKey$node`)

            // columns is a single nested object, written only when given; for null the key is
            // absent.
            columns?.let {
                val _payload_columns = _payload_root.putContext("columns")
                val `_payload_columns$node` = _payload_columns.factory.objectNode()
                val _payload_columns0 = JsonBuilderContext(`_payload_columns$node`, _payload_columns.factory, _payload_columns.mapper)
                jsonify_BoardColumns(it, _payload_columns0, __service.registry)
                _payload_columns.nodeSetter(`_payload_columns$node`)
            }

            // null and empty differ here. issueFields = null leaves the key out, while an empty
            // list sends "issueFields": [], because the array is attached before the loop.
            issueFields?.let {
                val `_payload_issueFields$node` = _payload_root.__factory.arrayNode()
                _payload_root.__node.set<JsonNode>("issueFields", `_payload_issueFields$node`)
                val _payload_issueFields = JsonArrayBuilderContext(`_payload_issueFields$node`, _payload_root.__factory, _payload_root.__mapper)
                // Each field becomes its own object, filled by jsonify_BoardIssueInputField and
                // pushed in list order.
                it.forEach { field ->
                    val _payload_issueField = _payload_issueFields.pushContext()
                    val `_payload_issueField$node` = _payload_issueField.factory.objectNode()
                    val _payload_issueField0 = JsonBuilderContext(`_payload_issueField$node`, _payload_issueField.factory, _payload_issueField.mapper)
                    jsonify_BoardIssueInputField(field, _payload_issueField0, __service.registry)
                    _payload_issueField.nodeSetter(`_payload_issueField$node`)
                }
            }

            // Owners are pushed as plain strings: memberOwners = ["u1", "u2"] sends
            // "memberOwners": ["u1", "u2"], and null omits the key.
            memberOwners?.let {
                val `_payload_memberOwners$node` = _payload_root.__factory.arrayNode()
                _payload_root.__node.set<JsonNode>("memberOwners", `_payload_memberOwners$node`)
                val _payload_memberOwners = JsonArrayBuilderContext(`_payload_memberOwners$node`, _payload_root.__factory, _payload_root.__mapper)
                it.forEach { owner -> _payload_memberOwners.push(owner) }
            }

            // teamOwners follows the same null-versus-list rule as memberOwners.
            teamOwners?.let {
                val `_payload_teamOwners$node` = _payload_root.__factory.arrayNode()
                _payload_root.__node.set<JsonNode>("teamOwners", `_payload_teamOwners$node`)
                val _payload_teamOwners = JsonArrayBuilderContext(`_payload_teamOwners$node`, _payload_root.__factory, _payload_root.__mapper)
                it.forEach { owner -> _payload_teamOwners.push(owner) }
            }

            // backlogType is sent only when given, and only after the Backlog flag check
            if (backlogType != null) {
                Boards.Flags.Backlog.check(__service)
                val _payload_backlogType = _payload_root.putContext("backlogType")
                val `_payload_backlogType$node` = _payload_backlogType.factory.objectNode()
                val _payload_backlogType0 = JsonBuilderContext(`_payload_backlogType$node`, _payload_backlogType.factory, _payload_backlogType.mapper)
                backlogType?.let { jsonify_BacklogTypeIn(it, _payload_backlogType0, __service.registry) }
                _payload_backlogType.nodeSetter(`_payload_backlogType$node`)
            }

            val _payload = JsonObjectWrapper(_payloadNode)

            // The request is sent with no parser, so updateBoard returns Unit whatever comes back.
            __service.makeCall("Boards", "updateBoard", _payload, true)
        }
    }

	/**
	 * Sends project and issue as nested objects, followed by the sprints array in list order, to
	 * updateIssueSprints.
	 */
	public override suspend fun updateIssueSprints(project: ProjectIdentifier, issue: IssueIdentifier,
			sprints: List<SprintIdentifier>): Unit {
		return __decorator.decorateApiCall {
			val __root_factory = JsonNodeFactory(false)
			val __root_node: ObjectNode = __root_factory.objectNode()
			val __root_obj = JsonBuilderContext(__root_node, __root_factory, jsonTreeParser)
			//project
			__root_obj.putContext("project").let { __ctx ->
				val __node: ObjectNode = __ctx.factory.objectNode()
				val j = JsonBuilderContext(__node, __ctx.factory, __ctx.mapper)
				if (project != null) jsonify_ProjectIdentifier(project, j, __service.registry)
				__ctx.nodeSetter(__node) }
			//issue
			__root_obj.putContext("issue").let { __ctx ->
				val __node: ObjectNode = __ctx.factory.objectNode()
				val j = JsonBuilderContext(__node, __ctx.factory, __ctx.mapper)
				if (issue != null) jsonify_IssueIdentifier(issue, j, __service.registry)
				__ctx.nodeSetter(__node) }
			//sprints
			val __sprints_node: ArrayNode = __root_obj.__factory.arrayNode()
			// The array is attached under "sprints" before the loop, so sprints = emptyList()
			// still sends "sprints": [].
			__root_obj.__node.set<JsonNode>("sprints", __sprints_node)
			val __sprints_arr = JsonArrayBuilderContext(__sprints_node, __root_obj.__factory, __root_obj.__mapper)
			sprints.forEach { it ->
				__sprints_arr.pushContext().let { __ctx ->
					val __node: ObjectNode = __ctx.factory.objectNode()
					val j = JsonBuilderContext(__node, __ctx.factory, __ctx.mapper)
					jsonify_SprintIdentifier(it, j, __service.registry)
					__ctx.nodeSetter(__node) } }
			__service.makeCall("Boards", "updateIssueSprints", JsonObjectWrapper(__root_node), true)
		}
	}

	/**
	 * Only sprint and description are always written. name, from, to and launch are added only
	 * when non-null, whereas in createSprint the dates and launch are required.
	 */
	public override suspend fun updateSprint(sprint: SprintIdentifier, name: String?, description: KOption<String>,
			from: KotlinXDate?, to: KotlinXDate?, launch: SprintLaunch?): Unit {
		return __decorator.decorateApiCall {
			val __root_factory = JsonNodeFactory(false)
			val __root_node: ObjectNode = __root_factory.objectNode()
			val __root_obj = JsonBuilderContext(__root_node, __root_factory, jsonTreeParser)
			//sprint
			__root_obj.putContext("sprint").let { __ctx ->
				val __node: ObjectNode = __ctx.factory.objectNode()
				val j = JsonBuilderContext(__node, __ctx.factory, __ctx.mapper)
				if (sprint != null) jsonify_SprintIdentifier(sprint, j, __service.registry)
				__ctx.nodeSetter(__node) }
			//name
			if (name != null) __root_obj.put("name", name)
			//description
			__root_obj.putContext("description").let { __ctx ->
				val __node: ObjectNode = __ctx.factory.objectNode()
				val j = JsonBuilderContext(__node, __ctx.factory, __ctx.mapper)
				if (description != null) jsonify_KOption_StringNullable(description, j, __service.registry)
				__ctx.nodeSetter(__node) }
			//from
			if (from != null) __root_obj.put("from", from.internalCompat)
			//to
			if (to != null) __root_obj.put("to", to.internalCompat)
			//launch
			if (launch != null) __root_obj.putContext("launch").let { __ctx ->
				val __node: ObjectNode = __ctx.factory.objectNode()
				val j = JsonBuilderContext(__node, __ctx.factory, __ctx.mapper)
				jsonify_SprintLaunch(launch, j, __service.registry)
				__ctx.nodeSetter(__node) }
			__service.makeCall("Boards", "updateSprint", JsonObjectWrapper(__root_node), true)
		}
	}

    /**
     * Sends the swimlane string and, when name is not null, the new name, as a flat object. No
     * parser is given and the method returns Unit.
     */
    override suspend fun updateSwimlane(swimlane: String, name: String?) {
        return __decorator.decorateApiCall { 
            val result = run {
                val requestFactory = JsonNodeFactory(false)
                val requestNode = requestFactory.objectNode()
                val requestContext1 = JsonBuilderContext(requestNode, requestFactory, jsonTreeParser)
                requestContext1.put("swimlane", swimlane)
                // name = null gives {"swimlane": ...} alone; a non-null name is added after it.
                if (name != null) {
                    requestContext1.put("name", name)
                }
                val requestJson = JsonObjectWrapper(requestNode)
                __service.makeCall(
                    "Boards",
                    "updateSwimlane",
                    requestJson,
                    true
                )
            }
        }
    }
}
