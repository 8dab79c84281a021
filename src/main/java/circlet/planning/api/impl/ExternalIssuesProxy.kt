/*
 * Implements the ExternalIssues interface as a client proxy that turns each method call into one
 * remote call. Each method runs inside __decorator.decorateApiCall and first calls check with the
 * CommonIssueFlags.ExternalIssues flag. It then builds a JSON object from its arguments, using the
 * jsonObjectNode or jsonObject builders or a hand-made JsonNodeFactory and JsonBuilderContext.
 * Finally it sends that object to __service under the service name "ExternalIssues" and its own
 * method name, with the retry argument set to true. Methods with a result pass a parser closure,
 * and the version is registered once, when the proxy is constructed, before any call.
 */
package circlet.planning.api.impl

import circlet.client.api.CommonIssueFlags
import circlet.client.api.IssueStatus
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.client.api.apps.ApplicationIdentifier
import circlet.client.api.apps.ES_App
import circlet.client.api.apps.ExternalIssueCodeLinkingEventsShape
import circlet.client.api.metrics.ExternalIssueCreationLocation
import circlet.planning.CreateExternalIssueProjectResult
import circlet.planning.CreateExternalIssueRequest
import circlet.planning.ExternalIssue
import circlet.planning.ExternalIssueDataIn
import circlet.planning.ExternalIssueEventQueueItemsBatch
import circlet.planning.ExternalIssueStatusIn
import circlet.planning.ExternalIssueTrackerProjectIn
import circlet.planning.ExternalIssueTrackerProjectInternal
import circlet.planning.ExternalIssues
import circlet.platform.api.Either
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import platform.common.ApiFlag
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObject
import runtime.json.jsonObjectNode
import runtime.json.jsonTreeParser

// Forwards calls for linking external issues to code reviews and commits through the API service.
@Suppress("ClassName", "RedundantSuspendModifier")
internal class ExternalIssuesProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator
) : ExternalIssues {
    init {
        // Runs during construction, so the version string for "ExternalIssues" is registered on
        // the service before any method of this instance can issue a call.
        __service.registerVersion("ExternalIssues", "84bdbd988c05aff3aecd344c1b0f707b55850411")
    }

    /**
     * Sends the issue key, the project and the list of review identifiers. Each review becomes a
     * nested JSON object, so an empty list still sends an empty "codeReviewIds" array rather than
     * leaving the key out.
     */
    override suspend fun addCodeReviewLinks(
        issuePrefix: String,
        issueId: String,
        project: ProjectIdentifier,
        codeReviewIds: List<ReviewIdentifier>
    ): Unit = __decorator.decorateApiCall {
        // The flag check comes before any JSON is built, so no payload work is done when the check
        // does not pass.
        CommonIssueFlags.ExternalIssues.check(__service)

        val __result_ = jsonObjectNode {
            put("issuePrefix", issuePrefix)
            put("issueId", issueId)
            // Inside value, `this` is the builder context of the "project" entry, so
            // jsonify_ProjectIdentifier writes its fields into that nested value and not into the
            // root object.
            putValue("project") {
                value {
                    if (project != null) {
                        jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
            }
            // Elements are pushed in list order, so reviews [r1, r2] reach the service as a
            // two-element array in that same order.
            putArray("codeReviewIds") {
                codeReviewIds.forEach {
                    pushValue {
                        value {
                            jsonify_ReviewIdentifier(it, this, __service.registry)
                        }
                    }
                }
            }
        }

        // makeCall takes a JsonObject, so the Jackson ObjectNode from jsonObjectNode is wrapped
        // rather than passed directly.
        val __payload_: JsonObject = JsonObjectWrapper(__result_)
        // No parser is given, so the response is not read and the method's result is Unit.
        __service.makeCall(
            "ExternalIssues", "addCodeReviewLinks", __payload_, true
        )
    }

    /**
     * Has the same shape as addCodeReviewLinks, but it adds a repository name and sends commit ids
     * as plain strings instead of serialized identifier objects.
     */
    override suspend fun addCommitLinks(
        issuePrefix: String,
        issueId: String,
        project: ProjectIdentifier,
        repository: String,
        commitIds: List<String>
    ): Unit = __decorator.decorateApiCall {
        CommonIssueFlags.ExternalIssues.check(__service)

        val __result_ = jsonObjectNode {
            put("issuePrefix", issuePrefix)
            put("issueId", issueId)
            putValue("project") {
                value {
                    if (project != null) {
                        jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
            }
            put("repository", repository)
            putArray("commitIds") {
                commitIds.forEach {
                    // Each commit id is pushed as a bare JSON string, so ["a1", "b2"] is sent
                    // unchanged, in the same order.
                    push(it)
                }
            }
        }

        val __payload_: JsonObject = JsonObjectWrapper(__result_)
        __service.makeCall(
            "ExternalIssues", "addCommitLinks", __payload_, true
        )
    }

    /**
     * Links an application's issue tracker to a project. externalIssuePrefixes is optional, and
     * null and empty are sent differently.
     */
    override suspend fun attachIssueTrackerToSpaceProject(application: ApplicationIdentifier, project: ProjectIdentifier, externalIssuePrefixes: List<String>?): Unit {
        return __decorator.decorateApiCall {
            check(CommonIssueFlags.ExternalIssues, __service)
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "application".putValue {
                    value {
                        if (application != null) {
                            jsonify_ApplicationIdentifier(application, this, __service.registry)
                        }
                    }
                }
                "project".putValue {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
                // With null, the "externalIssuePrefixes" key is left out entirely. With an empty
                // list, the key is present with an empty array, so the two cases reach the service
                // as different payloads.
                externalIssuePrefixes?.let {
                    "externalIssuePrefixes".putArray {
                        it.forEach { prefix -> push(prefix) }
                    }
                }
            })
            __service.makeCall("ExternalIssues", "attachIssueTrackerToSpaceProject", _payload, true)
        }
    }

    /**
     * Sends every ExternalIssueTrackerProjectIn as a nested object in one "projects" array and
     * returns the list the parser closure builds from the response.
     */
    override suspend fun connectExternalIssueTrackerProjects(projects: List<ExternalIssueTrackerProjectIn>): List<CreateExternalIssueProjectResult> {
        return __decorator.decorateApiCall {
            check(CommonIssueFlags.ExternalIssues, __service)
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "projects".putArray {
                    projects.forEach {
                        pushValue {
                            value {
                                jsonify_ExternalIssueTrackerProjectIn(it, this, __service.registry)
                            }
                        }
                    }
                }
            })
            // makeCallNotNull is used because the declared return type is a non-null list, and the
            // parser closure turns the response into CreateExternalIssueProjectResult items.
            __service.makeCallNotNull("ExternalIssues", "connectExternalIssueTrackerProjects", _payload, true, parser = ExternalIssuesProxyConnectExternalIssueTrackerProjectsResultClosure1x1())
        }
    }

    /**
     * Builds its payload by hand instead of with the jsonObjectNode builder. It creates a root
     * ObjectNode and a JsonBuilderContext over it with jsonTreeParser, and it is the node, not the
     * context, that is finally wrapped and sent.
     */
    override suspend fun `detachIssueTrackerFromSpaceProject`(application: ApplicationIdentifier, project: ProjectIdentifier, externalIssuePrefix: String) {
        return __decorator.decorateApiCall { 
            val f_ApiFlag: ApiFlag = CommonIssueFlags.ExternalIssues
            f_ApiFlag.check(__service)
            val method_factory = JsonNodeFactory(false)
            val method_node: ObjectNode = method_factory.objectNode()
            val method_ctx: JsonBuilderContext = JsonBuilderContext(method_node, method_factory, jsonTreeParser)
            // putContext returns a context for the "application" key. A fresh ObjectNode is filled
            // through a new context that shares that factory and mapper, and it is attached with
            // nodeSetter only after jsonify_ApplicationIdentifier has written every field into it.
            method_ctx.putContext("application").let { method_subCtx ->
                val method_objNode: ObjectNode = method_subCtx.factory.objectNode()
                val method_subCtx_ex: JsonBuilderContext = JsonBuilderContext(method_objNode, method_subCtx.factory, method_subCtx.mapper)
                application.`jsonify_ApplicationIdentifier`(method_subCtx_ex, __service.registry)
                method_subCtx.nodeSetter(method_objNode)
            }
            // "project" follows the same fill-then-attach steps as "application", with its own
            // ObjectNode and context.
            method_ctx.putContext("project").let { method_subCtx ->
                val method_objNode: ObjectNode = method_subCtx.factory.objectNode()
                val method_subCtx_ex: JsonBuilderContext = JsonBuilderContext(method_objNode, method_subCtx.factory, method_subCtx.mapper)
                project.`jsonify_ProjectIdentifier`(method_subCtx_ex, __service.registry)
                method_subCtx.nodeSetter(method_objNode)
            }
            // The prefix is a plain string value written straight on the root context, so it needs
            // no nested node.
            method_ctx.put("externalIssuePrefix", externalIssuePrefix)
            // method_node is wrapped here because makeCall takes a JsonObject; the builder context
            // itself is not sent.
            __service.makeCall(service = "ExternalIssues", method = "detachIssueTrackerFromSpaceProject", JsonObjectWrapper(method_node), retry = true)
        }
    }
    /**
     * The payload holds only "issuePrefix", so the prefix alone selects what is disconnected.
     */
    override suspend fun `disconnectExternalIssueTrackerProject`(issuePrefix: String) {
        return __decorator.decorateApiCall { 
            val f_ApiFlag: ApiFlag = CommonIssueFlags.ExternalIssues
            f_ApiFlag.check(__service)
            val method_factory = JsonNodeFactory(false)
            val method_node: ObjectNode = method_factory.objectNode()
            val method_ctx: JsonBuilderContext = JsonBuilderContext(method_node, method_factory, jsonTreeParser)
            method_ctx.put("issuePrefix", issuePrefix)
            __service.makeCall(service = "ExternalIssues", method = "disconnectExternalIssueTrackerProject", JsonObjectWrapper(method_node), retry = true)
        }
    }

    /**
     * Returns an Either<String> built by the parser closure. Only application and location are
     * always sent, and every nullable argument is left out of the payload when null.
     */
    override suspend fun getCreateNewIssueUrl(application: ApplicationIdentifier, request: CreateExternalIssueRequest?, summary: String?, description: String?, issuePrefix: String?, location: ExternalIssueCreationLocation, chatChannelType: String?): Either<String>  {
        return __decorator.decorateApiCall({
            val it = CommonIssueFlags.ExternalIssues
            check(it, __service)

            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()
            val __mapper = jsonTreeParser
            val root = JsonBuilderContext(rootNode, factory, __mapper)

            // application is always attached as a nested object filled through its own context,
            // then set with nodeSetter, as in detachIssueTrackerFromSpaceProject.
            val applicationNode = root.putContext("application").let { applicationTemp ->
                val obj = applicationTemp.factory.objectNode()
                val context = JsonBuilderContext(obj, applicationTemp.factory, applicationTemp.mapper)
                if (application != null) {
                    jsonify_ApplicationIdentifier(application, context, __service.registry)
                }
                applicationTemp.nodeSetter(obj)
            }

            // request is serialized only when non-null, so a null request sends no "request" key
            // at all rather than a JSON null.
            if (request != null) {
                val requestNode = root.putContext("request").let { requestTemp ->
                    val obj = requestTemp.factory.objectNode()
                    val context = JsonBuilderContext(obj, requestTemp.factory, requestTemp.mapper)
                    jsonify_CreateExternalIssueRequest(request, context, __service.registry)
                    requestTemp.nodeSetter(obj)
                }
            }

            // The nullable strings are each put only when present. For example, summary "Bug" with
            // a null description sends a "summary" key and no "description" key.
            if (summary != null) {
                root.put("summary", summary)
            }

            if (description != null) {
                root.put("description", description)
            }

            if (issuePrefix != null) {
                root.put("issuePrefix", issuePrefix)
            }

            // Unlike application, no separate ObjectNode is created and nodeSetter is not called
            // here; the sub-context from putContext is handed to
            // jsonify_ExternalIssueCreationLocation as is.
            val locationNode = root.putContext("location").let { locationTemp ->
                if (location != null) {
                    jsonify_ExternalIssueCreationLocation(location, locationTemp, __service.registry)
                }
            }

            if (chatChannelType != null) {
                root.put("chatChannelType", chatChannelType)
            }

            val args = JsonObjectWrapper(rootNode)
            // makeCallNotNull with a parser closure gives the Either<String> result that is
            // returned from the decorated call.
            __service.makeCallNotNull("ExternalIssues", "getCreateNewIssueUrl", args, true, parser = ExternalIssuesProxyGetCreateNewIssueUrlResultClosure1x1())
        })
    }

    /**
     * Requests one batch of event queue items. fromEtag is optional and the other three arguments
     * are always sent, and the parser closure builds the returned
     * ExternalIssueEventQueueItemsBatch.
     */
    override suspend fun getEventQueueItems(fromEtag: Long?, batchSize: Int, issueCodeLinkingEventsShape: ExternalIssueCodeLinkingEventsShape, includeCommitChanges: Boolean): ExternalIssueEventQueueItemsBatch  {
        return __decorator.decorateApiCall({
            val it = CommonIssueFlags.ExternalIssues
            check(it, __service)

            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()
            val __mapper = jsonTreeParser
            val root = JsonBuilderContext(rootNode, factory, __mapper)

            // A null fromEtag leaves the key out rather than sending null. For example, (null, 50)
            // sends only batchSize 50 with the shape and the flag.
            if (fromEtag != null) {
                root.put("fromEtag", fromEtag)
            }

            root.put("batchSize", batchSize)

            // As with location in getCreateNewIssueUrl, the sub-context for the shape is passed
            // straight to its serializer without a separate node or nodeSetter call.
            val issueCodeLinkingEventsShapeNode = root.putContext("issueCodeLinkingEventsShape").let { issueCodeLinkingEventsShapeTemp ->
                if (issueCodeLinkingEventsShape != null) {
                    jsonify_ExternalIssueCodeLinkingEventsShape(issueCodeLinkingEventsShape, issueCodeLinkingEventsShapeTemp, __service.registry)
                }
            }

            // The Boolean is sent even when false, so the service always receives an explicit
            // "includeCommitChanges" value.
            root.put("includeCommitChanges", includeCommitChanges)

            val args = JsonObjectWrapper(rootNode)
            __service.makeCallNotNull("ExternalIssues", "getEventQueueItems", args, true, parser = ExternalIssuesProxyGetEventQueueItemsResultClosure1x1())
        })
    }

    /**
     * Sends the tracker project ids as a string array and returns nested lists of IssueStatus
     * refs. The result type is given explicitly as makeCallNotNull's type argument, matching the
     * parser closure.
     */
    override suspend fun getExternalIssueStatuses(externalIssueTrackerProjectIds: List<String>) : List<List<circlet.platform.api.Ref<circlet.client.api.IssueStatus>>> {
        return __decorator.decorateApiCall() {
            CommonIssueFlags.ExternalIssues.check(__service)
            __service.makeCallNotNull<List<List<Ref<IssueStatus>>>>("ExternalIssues", "getExternalIssueStatuses", JsonObjectWrapper(jsonObjectNode {
                "externalIssueTrackerProjectIds".putArray {
                    for (projectId in externalIssueTrackerProjectIds) {
                        push(projectId)
                    }

                }

            }), true, parser = ExternalIssuesProxyGetExternalIssueStatusesResultClosure1x1())
        }
    }
    /**
     * Sends the application as a nested object and returns the list of
     * ExternalIssueTrackerProjectApi that the parser closure produces.
     */
    override suspend fun getExternalIssueTrackerProjects(application: circlet.client.api.apps.ApplicationIdentifier) : List<circlet.planning.ExternalIssueTrackerProjectApi> {
        return __decorator.decorateApiCall() {
            CommonIssueFlags.ExternalIssues.check(__service)
            __service.makeCallNotNull<List<circlet.planning.ExternalIssueTrackerProjectApi>>("ExternalIssues", "getExternalIssueTrackerProjects", JsonObjectWrapper(jsonObjectNode {
                "application".putValue {
                    value {
                        if (application != null) {
                            jsonify_ApplicationIdentifier(application, this, __service.registry)
                        }
                    }

                }

            }), true, parser = ExternalIssuesProxyGetExternalIssueTrackerProjectsResultClosure1x1())
        }
    }

    /**
     * The payload is built inside run, so the factory, node and builder stay local and only the
     * wrapped JsonObject with "projectId" leaves the block.
     */
    override suspend fun getExternalIssueTrackersForSpaceProject(projectId: String): List<circlet.planning.ExternalIssueTrackerProjectInternal> {
        return __decorator.decorateApiCall {
            val _flag = CommonIssueFlags.ExternalIssues
            check(_flag, __service)
            val _payload: JsonObject = run {
                val _factory = JsonNodeFactory(false)
                val _rootNode = _factory.objectNode()
                val _builder = JsonBuilderContext(_rootNode, _factory, jsonTreeParser)
                _builder.put("projectId", projectId)
                JsonObjectWrapper(_rootNode)
            }
            __service.makeCallNotNull("ExternalIssues", "getExternalIssueTrackersForSpaceProject",
                    _payload, true, parser = ExternalIssuesProxyGetExternalIssueTrackersForSpaceProjectResultClosure1x1())
        }
    }

    /**
     * Uses makeCall, whose result can be null, and then applies !!, so a null parse result throws
     * a NullPointerException instead of being returned.
     */
    override suspend fun getIssueById(id: String): Ref<ExternalIssue> {
        return __decorator.decorateApiCall {
            val _flag = CommonIssueFlags.ExternalIssues
            check(_flag, __service)
            val _payload: JsonObject = run {
                val _factory = JsonNodeFactory(false)
                val _rootNode = _factory.objectNode()
                val _builder = JsonBuilderContext(_rootNode, _factory, jsonTreeParser)
                _builder.put("id", id)
                JsonObjectWrapper(_rootNode)
            }
            __service.makeCall("ExternalIssues", "getIssueById",
                    _payload, true, parser = ExternalIssuesProxyGetIssueByIdResultClosure1x1())!!
        }
    }

    /**
     * Takes no arguments, so the payload is an empty JSON object and the parser closure alone
     * shapes the List<Ref<ES_App>> result.
     */
    override suspend fun listExternalIssueTrackers(): List<Ref<ES_App>> {
        return __decorator.decorateApiCall {
            val _flag = CommonIssueFlags.ExternalIssues
            check(_flag, __service)
            val _payload: JsonObject = run {
                val _factory = JsonNodeFactory(false)
                val _rootNode = _factory.objectNode()
                JsonBuilderContext(_rootNode, _factory, jsonTreeParser)
                JsonObjectWrapper(_rootNode)
            }
            __service.makeCallNotNull("ExternalIssues", "listExternalIssueTrackers",
                    _payload, true, parser = ExternalIssuesProxyListExternalIssueTrackersResultClosure1x1())
        }
    }

    /**
     * Sends the issue key and a plain string array of issue ids. An empty issueIds list still
     * sends the key with an empty array.
     */
    override suspend fun markExternalIssuesAsDeleted(issuePrefix: String, issueIds: List<String>): Unit { return __decorator.decorateApiCall { check(CommonIssueFlags.ExternalIssues, this.__service); 
val payload = jsonObjectNode {
put("issuePrefix", issuePrefix)
"issueIds".putArray                         { issueIds.forEach { push(it) } } } // close

this.__service.makeCall("ExternalIssues", "markExternalIssuesAsDeleted", JsonObjectWrapper(payload), retry = true) }
        }

    /**
     * Sends each ExternalIssueStatusIn as a nested object. Inside value, `this` is the builder
     * context, so the registry is reached through this@ExternalIssuesProxy instead of an
     * unqualified reference.
     */
    override suspend fun provideExternalIssueStatuses(issuePrefix: String, statuses: List<ExternalIssueStatusIn>): Unit { return __decorator.decorateApiCall { check(CommonIssueFlags.ExternalIssues, this.__service); 
val payload = jsonObjectNode {
put("issuePrefix", issuePrefix)
"statuses".putArray                         { statuses.forEach { pushValue { value { jsonify_ExternalIssueStatusIn(it, this, this@ExternalIssuesProxy.__service.registry) } } } } } // close

this.__service.makeCall("ExternalIssues", "provideExternalIssueStatuses", JsonObjectWrapper(payload), retry = true) }
        }

    /**
     * jsonObject already yields a JsonObject, so unlike most methods here the payload is passed to
     * makeCall without a JsonObjectWrapper.
     */
    override suspend fun provideExternalIssuesData(issuePrefix: String, issues: List<ExternalIssueDataIn>): Unit {
        __decorator.decorateApiCall {
            check(CommonIssueFlags.ExternalIssues, __service)
            val __data_in = jsonObject {
                put("issuePrefix", issuePrefix)
                putArray("issues") {
                    for (__it in issues) {
                        pushValue {
                            value {
                                jsonify_ExternalIssueDataIn(__it, this, __service.registry)
                            }
                        }
                    }
                }
            }
            __service.makeCall("ExternalIssues", "provideExternalIssuesData", __data_in, true)
            // Ends the decorated lambda with Unit explicitly, so the lambda's result is not taken
            // from the makeCall expression.
            return@decorateApiCall
        }
    }

    /**
     * Mirrors addCodeReviewLinks with the same four keys and the same order, but it uses the
     * jsonObject builder and calls jsonify_ProjectIdentifier on project directly.
     */
    override suspend fun removeCodeReviewLinks(
        issuePrefix: String,
        issueId: String,
        project: ProjectIdentifier,
        codeReviewIds: List<ReviewIdentifier>
    ): Unit {
        __decorator.decorateApiCall {
            check(CommonIssueFlags.ExternalIssues, __service)
            val __data_in = jsonObject {
                put("issuePrefix", issuePrefix)
                put("issueId", issueId)
                putValue("project") {
                    value {
                        jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                putArray("codeReviewIds") {
                    for (__it in codeReviewIds) {
                        pushValue {
                            value {
                                jsonify_ReviewIdentifier(__it, this, __service.registry)
                            }
                        }
                    }
                }
            }
            __service.makeCall("ExternalIssues", "removeCodeReviewLinks", __data_in, true)
            return@decorateApiCall
        }
    }

    /**
     * Mirrors addCommitLinks with the same five keys. It serializes project through an extension
     * call on project.
     */
    suspend override fun removeCommitLinks(
    issuePrefix: String,
    issueId: String,
    project: ProjectIdentifier,
    repository: String,
    commitIds: List<String>
    ) {
        __decorator.decorateApiCall {
            CommonIssueFlags.ExternalIssues.check(__service)
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                put("issuePrefix", issuePrefix)
                put("issueId", issueId)
                "project".putValue { value { project?.jsonify_ProjectIdentifier(this, __service.registry) } }
                put("repository", repository)
                "commitIds".putArray { commitIds.forEach { push(it) } }
            })
            __service.makeCall("ExternalIssues", "removeCommitLinks", _payload, true)
        }
    }

    /**
     * Sets the default merge target status for an application, project and issue prefix, with
     * application and project sent as nested objects.
     */
    suspend override fun setDefaultTargetStatusForMergeRequestMerge(
    application: ApplicationIdentifier,
    project: ProjectIdentifier,
    issuePrefix: String,
    targetStatusForMergeRequestMerge: String?
    ) {
        __decorator.decorateApiCall {
            CommonIssueFlags.ExternalIssues.check(__service)
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "application".putValue { value { application?.jsonify_ApplicationIdentifier(this, __service.registry) } }
                "project".putValue { value { project?.jsonify_ProjectIdentifier(this, __service.registry) } }
                // issuePrefix is always written, so a call with a null target status sends just
                // application, project and issuePrefix.
                put("issuePrefix", issuePrefix)
                // Only sent when a target status is given
                targetStatusForMergeRequestMerge?.let { put("targetStatusForMergeRequestMerge", it) }
            })
            __service.makeCall("ExternalIssues", "setDefaultTargetStatusForMergeRequestMerge", _payload, true)
        }
    }
}
