/*
 * Implements the ProjectPackages interface on the client by turning each method call into a remote
 * call on an ApiService. Every method builds a JSON object whose keys are named after its
 * parameters. Identifier, filter, batch, settings and connection values are nested as objects
 * filled by jsonify_* serializers with the service registry, while strings and booleans are
 * written as plain fields. The finished object is sent through makeCall or makeCallNotNull under
 * "ProjectPackages" and the method's own name, and a matching result closure parses the reply, all
 * inside the decorator's decorateApiCall. Apart from the service and decorator it was built with,
 * the proxy keeps no state between calls; the event subscription is the one call that returns a
 * channel fed through a flux id instead of a single reply.
 */
package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.DryCleanupResults
import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.packages.PackageData
import circlet.client.api.packages.PackageMetadata
import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackageRepositoryMode
import circlet.client.api.packages.PackageRepositoryStats
import circlet.client.api.packages.PackageStats
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.PackageVersionData
import circlet.client.api.packages.PackageVersionDetails
import circlet.client.api.packages.PackagesAccess
import circlet.client.api.packages.PackagesExecutionResult
import circlet.client.api.packages.PackagesFilters
import circlet.client.api.packages.PackagesFlags
import circlet.client.api.packages.PackagesPublishing
import circlet.client.api.packages.PackagesSortColumn
import circlet.client.api.packages.ProjectPackageRepository
import circlet.client.api.packages.PublishingSource
import circlet.client.api.packages.RetentionPolicyParams
import circlet.client.api.packages.UpdatePackageRepositoryAccessIn
import circlet.client.api.packages.VulnerabilityResponse
import circlet.packages.api.PackageNotification
import circlet.packages.api.ProjectPackages
import circlet.packages.api.events.PackagesRepositoryClientEvent
import circlet.platform.api.FluxId
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.PacketMeta
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.channel
import circlet.platform.client.circlet.platform.client.check
import circlet.platform.client.handleTermination
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.LifetimeSource
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.JsonValueBuilderContext
import runtime.json.jsonObjectNode
import runtime.json.jsonTreeParser
import runtime.x.ColumnSortOrder

private val log: KLogger = KLoggers.logger()

/**
 * Each call wraps the receiver in a new proxy with ProjectPackagesApiDecorators, so the
 * registration in the proxy's init block runs once for every call of this function, not once per
 * service.
 */
fun ApiService.projectPackages(): ProjectPackages {
    return ProjectPackagesProxy(this, ProjectPackagesApiDecorators)
}

// Client proxy for the ProjectPackages API: each call builds its JSON payload
// and sends it through the API service, wrapped by the decorator.
@Suppress("FunctionName", "NAME_SHADOWING", "UNCHECKED_CAST", "UNUSED_PARAMETER", "UNUSED_VARIABLE", "USELESS_CAST")
internal class ProjectPackagesProxy(val __service: ApiService, val __decorator: ApiDecorator): ProjectPackages {
    /**
     * Runs at construction, before any method of this proxy can send a request, and registers the
     * given identifier string with the service under the interface name "ProjectPackages"; the
     * string is passed through unchanged.
     */
    init {
        __service.registerVersion("ProjectPackages", "e0c4942d40c124ca0324ced8727bfbd7ee3895bd")
    }

    /**
     * Builds the payload from raw nodes: a root ObjectNode with a builder over it, then one run
     * block per object parameter. Each block opens the key with putContext, creates a detached
     * child node, lets the jsonify_* serializer fill it, and only then hands it to the key's
     * nodeSetter. decorateApiCall returns whatever its block's last expression yields, here the
     * String parsed by the result closure.
     */
    override suspend fun addRepositoryConnection(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, connection: PackageRepositoryConnection): String {
        return __decorator.decorateApiCall {
            val __json: JsonObject = run {
                // With false, Jackson's factory may normalize BigDecimal values it creates; the
                // payloads in this class carry strings, booleans and nested objects.
                val __jsonNodeFactory: JsonNodeFactory = JsonNodeFactory(false)
                val __jsonObjectNode: ObjectNode = __jsonNodeFactory.objectNode()
                val __jsonBuilder: JsonBuilderContext = JsonBuilderContext(__jsonObjectNode, __jsonNodeFactory, jsonTreeParser)
                run {
                    val _target: JsonValueBuilderContext = __jsonBuilder.putContext("project")
                    val __objectNode: ObjectNode = _target.factory.objectNode()
                    val __objectBuilder: JsonBuilderContext = JsonBuilderContext(__objectNode, _target.factory, _target.mapper)
                    jsonify_ProjectIdentifier(project, __objectBuilder, __service.registry)
                    _target.nodeSetter(__objectNode)
                }
                run {
                    val _target: JsonValueBuilderContext = __jsonBuilder.putContext("repository")
                    val __objectNode: ObjectNode = _target.factory.objectNode()
                    val __objectBuilder: JsonBuilderContext = JsonBuilderContext(__objectNode, _target.factory, _target.mapper)
                    jsonify_PackageRepositoryIdentifier(repository, __objectBuilder, __service.registry)
                    _target.nodeSetter(__objectNode)
                }
                run {
                    val _target: JsonValueBuilderContext = __jsonBuilder.putContext("connection")
                    val __objectNode: ObjectNode = _target.factory.objectNode()
                    val __objectBuilder: JsonBuilderContext = JsonBuilderContext(__objectNode, _target.factory, _target.mapper)
                    jsonify_PackageRepositoryConnection(connection, __objectBuilder, __service.registry)
                    _target.nodeSetter(__objectNode)
                }
                // The wrapper is the run block's last expression, so it becomes __json; the three
                // child nodes were already attached through nodeSetter, so wrapping the root
                // captures all of them.
                JsonObjectWrapper(__jsonObjectNode)
            }
            // makeCallNotNull is paired with the non-null String result; the methods further down
            // with nullable results call makeCall with a parser instead.
            __service.makeCallNotNull("ProjectPackages", "addRepositoryConnection", __json, true, parser = ProjectPackagesProxyAddRepositoryConnectionResultClosure1x1())
        }
    }

    /**
     * Only the project is nested; repositoryId and name are written as plain string fields next to
     * it, giving a payload shaped like {"project": {...}, "repositoryId": ..., "name": ...}.
     */
    override suspend fun attachRepositoryToProject(project: ProjectIdentifier, repositoryId: String, name: String): Ref<ProjectPackageRepository> {
        return __decorator.decorateApiCall {
            val __json: JsonObject = run {
                val __jsonNodeFactory: JsonNodeFactory = JsonNodeFactory(false)
                val __jsonObjectNode: ObjectNode = __jsonNodeFactory.objectNode()
                val __jsonBuilder: JsonBuilderContext = JsonBuilderContext(__jsonObjectNode, __jsonNodeFactory, jsonTreeParser)
                run {
                    val _target: JsonValueBuilderContext = __jsonBuilder.putContext("project")
                    val __objectNode: ObjectNode = _target.factory.objectNode()
                    val __objectBuilder: JsonBuilderContext = JsonBuilderContext(__objectNode, _target.factory, _target.mapper)
                    jsonify_ProjectIdentifier(project, __objectBuilder, __service.registry)
                    _target.nodeSetter(__objectNode)
                }
                __jsonBuilder.put("repositoryId", repositoryId)
                __jsonBuilder.put("name", name)
                JsonObjectWrapper(__jsonObjectNode)
            }
            __service.makeCallNotNull("ProjectPackages", "attachRepositoryToProject", __json, true, parser = ProjectPackagesProxyAttachRepositoryToProjectResultClosure1x1())
        }
    }

    /**
     * Uses the jsonObjectNode builder instead of raw nodes: putValue opens a key and value { }
     * fills an object under it. project and repository are always written, as an empty object if
     * their guard fails, while retentionPolicyParams adds its key only when non-null, so a null
     * policy sends no "retentionPolicyParams" key at all.
     */
    override suspend fun cleanupRepository(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        retentionPolicyParams: RetentionPolicyParams?
    ): PackagesExecutionResult {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull(
                "ProjectPackages",
                "cleanupRepository",
                JsonObjectWrapper(jsonObjectNode {
                    "project".putValue {
                        value {
                            if (project != null) {
                                jsonify_ProjectIdentifier(project, this, __service.registry)
                            }
                        }
                    }
                    "repository".putValue {
                        value {
                            if (repository != null) {
                                jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                            }
                        }
                    }
                    // Skipping the key on null, rather than writing an empty object, is what
                    // separates this optional parameter from the required ones above it in the
                    // request.
                    if (retentionPolicyParams != null) {
                        "retentionPolicyParams".putValue {
                            value {
                                jsonify_RetentionPolicyParams(retentionPolicyParams, this, __service.registry)
                            }
                        }
                    }
                }),
                true
            ) { json, registry ->
                // Response parsing is done by the generated result closure
                ProjectPackagesProxyCleanupRepositoryResultClosure1x1().invoke(json, registry)
            }
        }
    }

    /**
     * Mixes three kinds of field: nested objects for project, settings and connection; plain
     * fields for type, name, description and public; and mode, whose serializer writes straight
     * into the putValue context. description, settings and connection are optional and add their
     * keys only when non-null.
     */
    override suspend fun createRepository(
        project: ProjectIdentifier,
        type: String,
        name: String,
        description: String?,
        `public`: Boolean,
        settings: ES_PackageRepositorySettings?,
        mode: PackageRepositoryMode,
        connection: PackageRepositoryConnection?
    ): Ref<ProjectPackageRepository> {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull(
                "ProjectPackages",
                "createRepository",
                JsonObjectWrapper(jsonObjectNode {
                    "project".putValue {
                        value {
                            if (project != null) {
                                jsonify_ProjectIdentifier(project, this, __service.registry)
                            }
                        }
                    }
                    this.put("type", type)
                    this.put("name", name)
                    if (description != null) {
                        this.put("description", description)
                    }
                    // The backticked parameter does not change the key, which is the plain word
                    // public; the Boolean is non-null, so false is written as false rather than
                    // left out.
                    this.put("public", `public`)
                    if (settings != null) {
                        "settings".putValue {
                            value {
                                jsonify_ES_PackageRepositorySettings(settings, this, __service.registry)
                            }
                        }
                    }
                    "mode".putValue {
                        // mode gets no value { } block: jsonify_PackageRepositoryMode receives the
                        // value context itself instead of a nested object builder, unlike the
                        // object-valued keys around it.
                        if (mode != null) {
                            jsonify_PackageRepositoryMode(mode, this, __service.registry)
                        }
                    }
                    if (connection != null) {
                        "connection".putValue {
                            value {
                                jsonify_PackageRepositoryConnection(connection, this, __service.registry)
                            }
                        }
                    }
                }),
                true
            ) { json, registry ->
                // Response parsing is done by the generated result closure
                ProjectPackagesProxyCreateRepositoryResultClosure1x1().invoke(json, registry)
            }
        }
    }

    /**
     * Builds raw nodes inline without run blocks: each identifier gets its own child node and
     * builder, is serialized if non-null, and is attached by nodeSetter before the next key is
     * opened. The result type is Unit, so makeCall is given no parser.
     */
    override suspend fun deletePackage(project : ProjectIdentifier, repository : PackageRepositoryIdentifier, packageName : String) : Unit {
        return __decorator.decorateApiCall { -> 
            val __factory=JsonNodeFactory(false)
            val __root = __factory.objectNode()
            val __ctx = JsonBuilderContext(__root, __factory, jsonTreeParser)
            val __projectCtx : JsonValueBuilderContext = __ctx.putContext("project")
            val __projectNode = __projectCtx.factory.objectNode()
            val __projectBuilder = JsonBuilderContext(__projectNode, __projectCtx.factory, __projectCtx.mapper)
            if (project != null)
                project.jsonify_ProjectIdentifier(__projectBuilder, __service.registry)
            __projectCtx.nodeSetter(__projectNode)
            val __repositoryCtx : JsonValueBuilderContext = __ctx.putContext("repository")
            val __repositoryNode = __repositoryCtx.factory.objectNode()
            val __repositoryBuilder = JsonBuilderContext(__repositoryNode, __repositoryCtx.factory, __repositoryCtx.mapper)
            if (repository != null)
                repository.jsonify_PackageRepositoryIdentifier(__repositoryBuilder, __service.registry)
            __repositoryCtx.nodeSetter(__repositoryNode)
            __ctx.put("packageName", packageName)
            val _payload : JsonObject = JsonObjectWrapper(__root)
            
            // This local shadows the property of the same name and holds the same value, so the
            // call below still goes to the proxy's own service; NAME_SHADOWING is suppressed on
            // the class.
            val __service : ApiService = __service
            __service.makeCall("ProjectPackages", "deletePackage", _payload, true)
        }
    }
    
    /**
     * Same payload as deletePackage plus a plain packageVersion field; both strings are written as
     * given, and this code does no check for empty values.
     */
    override suspend fun deletePackageVersion(project : ProjectIdentifier, repository : PackageRepositoryIdentifier, packageName : String, packageVersion : String) : Unit {
        return __decorator.decorateApiCall { -> 
            val __factory=JsonNodeFactory(false)
            val __root = __factory.objectNode()
            val __ctx = JsonBuilderContext(__root, __factory, jsonTreeParser)
            val __projectCtx : JsonValueBuilderContext = __ctx.putContext("project")
            val __projectNode = __projectCtx.factory.objectNode()
            val __projectBuilder = JsonBuilderContext(__projectNode, __projectCtx.factory, __projectCtx.mapper)
            if (project != null)
                project.jsonify_ProjectIdentifier(__projectBuilder, __service.registry)
            __projectCtx.nodeSetter(__projectNode)
            val __repositoryCtx : JsonValueBuilderContext = __ctx.putContext("repository")
            val __repositoryNode = __repositoryCtx.factory.objectNode()
            val __repositoryBuilder = JsonBuilderContext(__repositoryNode, __repositoryCtx.factory, __repositoryCtx.mapper)
            if (repository != null)
                repository.jsonify_PackageRepositoryIdentifier(__repositoryBuilder, __service.registry)
            __repositoryCtx.nodeSetter(__repositoryNode)
            __ctx.put("packageName", packageName)
            __ctx.put("packageVersion", packageVersion)
            val _payload : JsonObject = JsonObjectWrapper(__root)
            
            val __service : ApiService = __service
            __service.makeCall("ProjectPackages", "deletePackageVersion", _payload, true)
        }
    }

    /**
     * Names the repository by type and repositoryName instead of a PackageRepositoryIdentifier, so
     * only project is nested and the other four arguments become plain string fields.
     */
    override suspend fun deletePackageVersionByName(
        project: ProjectIdentifier,
        type: String,
        repositoryName: String,
        packageName: String,
        packageVersion: String
    ): Unit {
        __decorator.decorateApiCall {
            val obj: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
                put("type", type)
                put("repositoryName", repositoryName)
                put("packageName", packageName)
                put("packageVersion", packageVersion)
            })
            __service.makeCall("ProjectPackages", "deletePackageVersionByName", obj, true)
            // The explicit Unit makes the decorated block return Unit, whatever makeCall itself
            // returns.
            Unit
        }
    }

    /**
     * The payload holds only the two identifier objects, and makeCall gets no parser; the block
     * again ends in an explicit Unit.
     */
    override suspend fun deleteRepository(project: ProjectIdentifier, repository: PackageRepositoryIdentifier): Unit {
        __decorator.decorateApiCall {
            val obj: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
                "repository".putValue {
                    value {
                        if (repository != null) {
                            jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                        }
                    }
                }
            })
            __service.makeCall("ProjectPackages", "deleteRepository", obj, true)
            Unit
        }
    }

    /**
     * Written in the raw-node style. The block's value is dropped because the function body does
     * not return it, so the method yields Unit whatever makeCall returns.
     */
    override suspend fun deleteRepositoryConnection(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, connectionId: String) {
        __decorator.decorateApiCall {
            val nodeFactory = JsonNodeFactory(false)
            val rep = nodeFactory.objectNode()
            val _context = JsonBuilderContext(rep, nodeFactory, jsonTreeParser)
            val _project = _context.putContext("project")
            val projectNode = _project.factory.objectNode()
            val projectContext = JsonBuilderContext(projectNode, _project.factory, _project.mapper)
            if (project != null) {
                jsonify_ProjectIdentifier(project, projectContext, __service.registry)
            }
            _project.nodeSetter(projectNode)
            val _repository = _context.putContext("repository")
            val repositoryNode = _repository.factory.objectNode()
            val repositoryContext = JsonBuilderContext(repositoryNode, _repository.factory, _repository.mapper)
            if (repository != null) {
                jsonify_PackageRepositoryIdentifier(repository, repositoryContext, __service.registry)
            }
            _repository.nodeSetter(repositoryNode)
            _context.put("connectionId", connectionId)
            val _input: JsonObject = JsonObjectWrapper(rep)
            __service.makeCall("ProjectPackages", "deleteRepositoryConnection", _input, true)
        }
    }

    /**
     * Same shape as deleteRepositoryConnection, with notificationId as the plain field; the result
     * is likewise discarded, so callers get Unit.
     */
    override suspend fun disableNotifications(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, notificationId: String) {
        __decorator.decorateApiCall {
            val nodeFactory = JsonNodeFactory(false)
            val rep = nodeFactory.objectNode()
            val _context = JsonBuilderContext(rep, nodeFactory, jsonTreeParser)
            val _project = _context.putContext("project")
            val projectNode = _project.factory.objectNode()
            val projectContext = JsonBuilderContext(projectNode, _project.factory, _project.mapper)
            if (project != null) {
                jsonify_ProjectIdentifier(project, projectContext, __service.registry)
            }
            _project.nodeSetter(projectNode)
            val _repository = _context.putContext("repository")
            val repositoryNode = _repository.factory.objectNode()
            val repositoryContext = JsonBuilderContext(repositoryNode, _repository.factory, _repository.mapper)
            if (repository != null) {
                jsonify_PackageRepositoryIdentifier(repository, repositoryContext, __service.registry)
            }
            _repository.nodeSetter(repositoryNode)
            _context.put("notificationId", notificationId)
            val _input: JsonObject = JsonObjectWrapper(rep)
            __service.makeCall("ProjectPackages", "disableNotifications", _input, true)
        }
    }

    // interface ProjectPackages

    override suspend fun dryCleanupRepository(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, retentionParams: RetentionPolicyParams): DryCleanupResults {
        // Unlike cleanupRepository, retentionParams is a required parameter here and its key is
        // always written. The ?.let calls guard only the serializer, so each of the three keys
        // gets an object even if its value were missing; the DryCleanupResults come from the
        // matching result closure.
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value { project?.let { jsonify_ProjectIdentifier(it, this, __service.registry) } }
                }
                "repository".putValue {
                    value { repository?.let { jsonify_PackageRepositoryIdentifier(it, this, __service.registry) } }
                }
                "retentionParams".putValue {
                    value { retentionParams?.let { jsonify_RetentionPolicyParams(it, this, __service.registry) } }
                }
            })
            __service.makeCallNotNull("ProjectPackages", "dryCleanupRepository", _payload, true,
                parser = ProjectPackagesProxyDryCleanupRepositoryResultClosure1x1())
        }
    }

    /**
     * The Ref<PackageNotification> is parsed by the result closure through makeCallNotNull,
     * matching its non-null type; getNotifications reads a possibly absent Ref with makeCall
     * instead.
     */
    override suspend fun enableNotifications(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, packageName: String): Ref<PackageNotification> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value { project?.let { jsonify_ProjectIdentifier(it, this, __service.registry) } }
                }
                "repository".putValue {
                    value { repository?.let { jsonify_PackageRepositoryIdentifier(it, this, __service.registry) } }
                }
                put("packageName", packageName)
            })
            __service.makeCallNotNull("ProjectPackages", "enableNotifications", _payload, true,
                parser = ProjectPackagesProxyEnableNotificationsResultClosure1x1())
        }
    }

    /**
     * type and query are both optional and add their keys only when non-null, so a call with
     * neither sends just the project object. The lambda parameters shadow the arguments with the
     * same, now non-null, values.
     */
    override suspend fun findRepositories(project: ProjectIdentifier, type: String?, query: String?): List<Ref<ProjectPackageRepository>> {
        return __decorator.decorateApiCall {
            val _payload = jsonObjectNode {
                "project".putValue {
                    value {
                        jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                type?.let { type ->
                    put("type", type)
                }
                query?.let { query ->
                    put("query", query)
                }
            }
            __service.makeCallNotNull(
                "ProjectPackages",
                "findRepositories",
                _payload,
                true,
                parser = ProjectPackagesProxyFindRepositoriesResultClosure1x1()
            )
        }
    }
    /**
     * Sends connectionId as a plain field and batchInfo as a nested object serialized by
     * jsonify_BatchInfo; the reply is parsed into a Batch of PackagesPublishing.
     */
    override suspend fun getConnectionPublishing(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, connectionId: String, batchInfo: BatchInfo): Batch<PackagesPublishing> {
        return __decorator.decorateApiCall {
            val _payload = jsonObjectNode {
                "project".putValue {
                    value {
                        jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                "repository".putValue {
                    value {
                        jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                    }
                }
                put("connectionId", connectionId)
                "batchInfo".putValue {
                    value {
                        jsonify_BatchInfo(batchInfo, this, __service.registry)
                    }
                }
            }
            __service.makeCallNotNull(
                "ProjectPackages",
                "getConnectionPublishing",
                _payload,
                true,
                parser = ProjectPackagesProxyGetConnectionPublishingResultClosure1x1()
            )
        }
    }

    /**
     * The payload holds only the project object. makeCallNotNull is called positionally here: the
     * null fills the same fifth slot that subscribeOnPackageEvents fills with PacketMeta, and the
     * result closure comes sixth.
     */
    override suspend fun getFavoriteRepositories(project: ProjectIdentifier): List<Ref<ProjectPackageRepository>> {
        return __decorator.decorateApiCall {
            var payload: JsonObject = run {
                val nodeFactory = JsonNodeFactory(false)
                val rootNode = nodeFactory.objectNode()
                val contextBuilder =
                    JsonBuilderContext(
                        rootNode,
                        nodeFactory,
                        jsonTreeParser
                    )
                run {
                    val context = contextBuilder.putContext("project")
                    val _node_0 = context.factory.objectNode()
                    val entityBuilder =
                        JsonBuilderContext(
                            _node_0,
                            context.factory,
                            context.mapper
                        )
                    project?.let {
                        jsonify_ProjectIdentifier(it, entityBuilder, __service.registry)
                    }
                    context.nodeSetter(_node_0)
                }
                JsonObjectWrapper(rootNode)
            }
            __service.makeCallNotNull("ProjectPackages", "getFavoriteRepositories", payload, true, null, ProjectPackagesProxyGetFavoriteRepositoriesResultClosure1x1())
        }
    }

    /**
     * Three identical run blocks, one per object parameter, each open a key with putContext, fill
     * a detached node and attach it with nodeSetter. The ?.let guards skip only the serializer,
     * not the attachment, so all three keys are always present.
     */
    override suspend fun getLatestPackages(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        batchInfo: BatchInfo
    ): Batch<PackageVersionData> {
        return __decorator.decorateApiCall {
            var payload: JsonObject = run {
                val nodeFactory = JsonNodeFactory(false)
                val rootNode = nodeFactory.objectNode()
                val contextBuilder =
                    JsonBuilderContext(
                        rootNode,
                        nodeFactory,
                        jsonTreeParser
                    )
                run {
                    val context = contextBuilder.putContext("project")
                    val _node_0 = context.factory.objectNode()
                    val entityBuilder =
                        JsonBuilderContext(
                            _node_0,
                            context.factory,
                            context.mapper
                        )
                    project?.let {
                        jsonify_ProjectIdentifier(it, entityBuilder, __service.registry)
                    }
                    context.nodeSetter(_node_0)
                }
                run {
                    val context = contextBuilder.putContext("repository")
                    val _node_0 = context.factory.objectNode()
                    val entityBuilder =
                        JsonBuilderContext(
                            _node_0,
                            context.factory,
                            context.mapper
                        )
                    repository?.let {
                        jsonify_PackageRepositoryIdentifier(
                            it,
                            entityBuilder,
                            __service.registry
                        )
                    }
                    context.nodeSetter(_node_0)
                }
                run {
                    val context = contextBuilder.putContext("batchInfo")
                    val _node_0 = context.factory.objectNode()
                    val entityBuilder =
                        JsonBuilderContext(
                            _node_0,
                            context.factory,
                            context.mapper
                        )
                    batchInfo?.let {
                        jsonify_BatchInfo(it, entityBuilder, __service.registry)
                    }
                    context.nodeSetter(_node_0)
                }
                JsonObjectWrapper(rootNode)
            }
            __service.makeCallNotNull("ProjectPackages", "getLatestPackages", payload, true, null, ProjectPackagesProxyGetLatestPackagesResultClosure1x1())
        }
    }

    /**
     * The decorated result is held in __result and returned unchanged. The reply goes through
     * makeCallNotNull, matching the non-null KotlinXDateTime return type.
     */
    override suspend fun getNextCleanupDateTime(project : ProjectIdentifier, repository : PackageRepositoryIdentifier) : KotlinXDateTime {
        val __result = __decorator.decorateApiCall {
            val _payload : JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        if(project != null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
                putValue("repository") {
                    value {
                        if(repository != null) {
                            jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                        }
                    }
                }
            })
            __service.makeCallNotNull("ProjectPackages", "getNextCleanupDateTime", _payload, true,
                parser = ProjectPackagesProxyGetNextCleanupDateTimeResultClosure1x1())
        }
        return __result
    }

    /**
     * Paired with a nullable Ref result, this uses makeCall with a parser, the same pairing as
     * getPackageDetails, getPackageDetailsByName, getPackageMetadata and getRepository.
     */
    override suspend fun getNotifications(project : ProjectIdentifier, repository : PackageRepositoryIdentifier, packageName : String) : Ref<PackageNotification>? {
        val __result = __decorator.decorateApiCall {
            val _payload : JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        if(project != null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
                putValue("repository") {
                    value {
                        if(repository != null) {
                            jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                        }
                    }
                }
                put("packageName", packageName)
            })
            __service.makeCall("ProjectPackages", "getNotifications", _payload, true,
                parser = ProjectPackagesProxyGetNotificationsResultClosure1x1())
        }
        return __result
    }

    /**
     * The function body is the decorated block itself, so its last expression, the makeCall
     * result, is the method's return value, null included.
     */
    override suspend fun getPackageDetails(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        packageName: String,
        packageVersion: String
    ): PackageVersionDetails? = __decorator.decorateApiCall {
        // Request payload: nested objects for the identifiers, plain fields for the rest
        val factory = JsonNodeFactory(false)
        val rootNode: ObjectNode = factory.objectNode()!!
        val root = JsonBuilderContext(rootNode, factory, jsonTreeParser)

        val projectContext: JsonValueBuilderContext = root.putContext("project")
        val projectNode: ObjectNode = projectContext.factory.objectNode()!!
        val projectBuilder = JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper)
        if (project != null) jsonify_ProjectIdentifier(project, projectBuilder, __service.registry)
        projectContext.nodeSetter(projectNode)

        val repositoryContext: JsonValueBuilderContext = root.putContext("repository")
        val repositoryNode: ObjectNode = repositoryContext.factory.objectNode()!!
        val repositoryBuilder = JsonBuilderContext(repositoryNode, repositoryContext.factory, repositoryContext.mapper)
        if (repository != null) jsonify_PackageRepositoryIdentifier(
            repository,
            repositoryBuilder,
            __service.registry
        )
        repositoryContext.nodeSetter(repositoryNode)

        root.put("packageName", packageName)
        root.put("packageVersion", packageVersion)
        val __payload: JsonObject = JsonObjectWrapper(rootNode)

        val service: ApiService = __service
        service.makeCall(
            "ProjectPackages",
            "getPackageDetails",
            __payload,
            true,
            parser = ProjectPackagesProxyGetPackageDetailsResultClosure1x1()
        )
    }

    /**
     * Same lookup as getPackageDetails, but the repository is named by type and repositoryName, so
     * only project is nested and four plain string fields follow it.
     */
    override suspend fun getPackageDetailsByName(
        project: ProjectIdentifier,
        type: String,
        repositoryName: String,
        packageName: String,
        packageVersion: String
    ): PackageVersionDetails? = __decorator.decorateApiCall {
        // Request payload: nested object for the project, plain fields for the rest
        val factory = JsonNodeFactory(false)
        val rootNode: ObjectNode = factory.objectNode()!!
        val root = JsonBuilderContext(rootNode, factory, jsonTreeParser)

        val projectContext: JsonValueBuilderContext = root.putContext("project")
        val projectNode: ObjectNode = projectContext.factory.objectNode()!!
        val projectBuilder = JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper)
        if (project != null) jsonify_ProjectIdentifier(project, projectBuilder, __service.registry)
        projectContext.nodeSetter(projectNode)

        root.put("type", type)
        root.put("repositoryName", repositoryName)
        root.put("packageName", packageName)
        root.put("packageVersion", packageVersion)
        val __payload: JsonObject = JsonObjectWrapper(rootNode)

        val service: ApiService = __service
        service.makeCall(
            "ProjectPackages",
            "getPackageDetailsByName",
            __payload,
            true,
            parser = ProjectPackagesProxyGetPackageDetailsByNameResultClosure1x1()
        )
    }

    /**
     * return@decorateApiCall returns from the decorated block, not from the enclosing function; it
     * is the block's last statement, so the value is the same as a plain final expression.
     */
    public override suspend fun getPackageMetadata(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        packageName: String
    ): PackageMetadata? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __params_docNode = __nodeFactory.objectNode()
            val __params_ctx = JsonBuilderContext(__params_docNode, __nodeFactory, jsonTreeParser)
            val __project_ctx = __params_ctx.putContext("project")
            val __project_docNode = __project_ctx.factory.objectNode()
            val __project_subctx = JsonBuilderContext(__project_docNode, __project_ctx.factory, __project_ctx.mapper)
            project?.let { jsonify_ProjectIdentifier(it, __project_subctx, __service.registry) }
            __project_ctx.nodeSetter(__project_docNode)
            val __repository_ctx = __params_ctx.putContext("repository")
            val __repository_docNode = __repository_ctx.factory.objectNode()
            val __repository_subctx = JsonBuilderContext(__repository_docNode, __repository_ctx.factory, __repository_ctx.mapper)
            repository?.let { jsonify_PackageRepositoryIdentifier(it, __repository_subctx, __service.registry) }
            __repository_ctx.nodeSetter(__repository_docNode)
            __params_ctx.put("packageName", packageName)
            val __paramsObj = JsonObjectWrapper(__params_docNode)
            return@decorateApiCall __service.makeCall(
                "ProjectPackages",
                "getPackageMetadata",
                __paramsObj,
                true,
                parser = ProjectPackagesProxyGetPackageMetadataResultClosure1x1()
            )
        }
    }

    /**
     * filters is serialized as a fourth nested object, after the plain packageName field. As with
     * the identifiers, its key gets an object even when the serializer is skipped; the
     * PackageStats reply goes through makeCallNotNull.
     */
    public override suspend fun getPackageStats(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        packageName: String,
        filters: PackagesFilters
    ): PackageStats {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __params_docNode = __nodeFactory.objectNode()
            val __params_ctx = JsonBuilderContext(__params_docNode, __nodeFactory, jsonTreeParser)
            val __project_ctx = __params_ctx.putContext("project")
            val __project_docNode = __project_ctx.factory.objectNode()
            val __project_subctx = JsonBuilderContext(__project_docNode, __project_ctx.factory, __project_ctx.mapper)
            project?.let { jsonify_ProjectIdentifier(it, __project_subctx, __service.registry) }
            __project_ctx.nodeSetter(__project_docNode)
            val __repository_ctx = __params_ctx.putContext("repository")
            val __repository_docNode = __repository_ctx.factory.objectNode()
            val __repository_subctx = JsonBuilderContext(__repository_docNode, __repository_ctx.factory, __repository_ctx.mapper)
            repository?.let { jsonify_PackageRepositoryIdentifier(it, __repository_subctx, __service.registry) }
            __repository_ctx.nodeSetter(__repository_docNode)
            __params_ctx.put("packageName", packageName)
            val __filters_ctx = __params_ctx.putContext("filters")
            val __filters_docNode = __filters_ctx.factory.objectNode()
            val __filters_subctx = JsonBuilderContext(__filters_docNode, __filters_ctx.factory, __filters_ctx.mapper)
            filters?.let { jsonify_PackagesFilters(it, __filters_subctx, __service.registry) }
            __filters_ctx.nodeSetter(__filters_docNode)
            val __paramsObj = JsonObjectWrapper(__params_docNode)
            return@decorateApiCall __service.makeCallNotNull(
                "ProjectPackages",
                "getPackageStats",
                __paramsObj,
                true,
                parser = ProjectPackagesProxyGetPackageStatsResultClosure1x1()
            )
        }
    }

    /**
     * Each key uses two nested run blocks: the outer one opens the key and the inner one builds
     * and attaches its object, so the short local names can be reused for the next key.
     */
    public override suspend fun getRepository(project: ProjectIdentifier, repository: PackageRepositoryIdentifier): Ref<ProjectPackageRepository>? {
        return __decorator.decorateApiCall {

            val jfactory = JsonNodeFactory(false)
            val _root = jfactory.objectNode()
            val _jser = JsonBuilderContext(_root, jfactory, jsonTreeParser)

            run {
                val _fieldser = _jser.putContext("project")

                run {
                    val _fjfactory = _fieldser.factory
                    val _fobj = _fjfactory.objectNode()
                    val _rootContext = JsonBuilderContext(_fobj, _fjfactory, _fieldser.mapper)

                    if (project != null) {
                        jsonify_ProjectIdentifier(project, _rootContext, __service.registry)
                    }
                    // the field is always set, even to an empty object
                    _fieldser.nodeSetter(_fobj)
                }
            }

            run {
                val _fieldser = _jser.putContext("repository")

                run {
                    val _fjfactory = _fieldser.factory
                    val _fobj = _fjfactory.objectNode()
                    val _rootContext = JsonBuilderContext(_fobj, _fjfactory, _fieldser.mapper)

                    if (repository != null) {
                        jsonify_PackageRepositoryIdentifier(repository, _rootContext, __service.registry)
                    }
                    _fieldser.nodeSetter(_fobj)
                }
            }

            val args: JsonObject = JsonObjectWrapper(_root)

            __service.makeCall("ProjectPackages", "getRepository", args, true,
                parser = ProjectPackagesProxyGetRepositoryResultClosure1x1())
        }
    }

    /**
     * Builds the same two-key payload as getRepository; the List result is non-null, so the reply
     * goes through makeCallNotNull instead of makeCall.
     */
    public override suspend fun getRepositoryConnections(project: ProjectIdentifier, repository: PackageRepositoryIdentifier): List<PackageRepositoryConnection> {
        return __decorator.decorateApiCall {

            val jfactory = JsonNodeFactory(false)
            val _root = jfactory.objectNode()
            val _jser = JsonBuilderContext(_root, jfactory, jsonTreeParser)

            run {
                val _fieldser = _jser.putContext("project")

                run {
                    val _fjfactory = _fieldser.factory
                    val _fobj = _fjfactory.objectNode()
                    val _rootContext = JsonBuilderContext(_fobj, _fjfactory, _fieldser.mapper)

                    if (project != null) {
                        jsonify_ProjectIdentifier(project, _rootContext, __service.registry)
                    }
                    _fieldser.nodeSetter(_fobj)
                }
            }

            run {
                val _fieldser = _jser.putContext("repository")

                run {
                    val _fjfactory = _fieldser.factory
                    val _fobj = _fjfactory.objectNode()
                    val _rootContext = JsonBuilderContext(_fobj, _fjfactory, _fieldser.mapper)

                    if (repository != null) {
                        jsonify_PackageRepositoryIdentifier(repository, _rootContext, __service.registry)
                    }
                    _fieldser.nodeSetter(_fobj)
                }
            }

            val args: JsonObject = JsonObjectWrapper(_root)

            __service.makeCallNotNull("ProjectPackages", "getRepositoryConnections", args, true,
                parser = ProjectPackagesProxyGetRepositoryConnectionsResultClosure1x1())
        }
    }

    /**
     * The explicit type argument fixes the decorated block's type to PackageRepositoryStats. The
     * this@ProjectPackagesProxy qualifier names the same __service that the unqualified
     * makeCallNotNull call below uses.
     */
    override suspend fun getRepositoryStats(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier
    ): PackageRepositoryStats {
        return __decorator.decorateApiCall<PackageRepositoryStats>(
            {
                val jsonNodeFactory = JsonNodeFactory(false)
                val node = jsonNodeFactory.objectNode()
                val parentCtx = JsonBuilderContext(node, jsonNodeFactory, jsonTreeParser)
                val projectCtx = parentCtx.putContext("project")
                val projectNode = projectCtx.factory.objectNode()
                val projectObjCtx = JsonBuilderContext(projectNode, projectCtx.factory, projectCtx.mapper)
                if (project != null) {
                    jsonify_ProjectIdentifier(project, projectObjCtx, this@ProjectPackagesProxy.__service.registry)
                }
                // The object node is set even when nothing was written into it
                projectCtx.nodeSetter(projectNode)

                val repositoryCtx = parentCtx.putContext("repository")
                val repositoryNode = repositoryCtx.factory.objectNode()
                val repositoryObjCtx = JsonBuilderContext(repositoryNode, repositoryCtx.factory, repositoryCtx.mapper)
                if (repository != null) {
                    jsonify_PackageRepositoryIdentifier(repository, repositoryObjCtx, this@ProjectPackagesProxy.__service.registry)
                }
                repositoryCtx.nodeSetter(repositoryNode)

                // The parser is passed as a trailing lambda that builds a fresh result closure for
                // each reply and forwards both arguments to it.
                __service.makeCallNotNull("ProjectPackages", "getRepositoryStats", JsonObjectWrapper(node), true) { json, registry ->
                    ProjectPackagesProxyGetRepositoryStatsResultClosure1x1().invoke(json, registry)
                }
            })
    }


    /**
     * Identical payload to getRepositoryStats; only the remote method name and the String result
     * closure differ.
     */
    override suspend fun getRepositoryUrl(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier
    ): String {
        return __decorator.decorateApiCall<String>(
            {
                val jsonNodeFactory = JsonNodeFactory(false)
                val node = jsonNodeFactory.objectNode()
                val parentCtx = JsonBuilderContext(node, jsonNodeFactory, jsonTreeParser)
                val projectCtx = parentCtx.putContext("project")
                val projectNode = projectCtx.factory.objectNode()
                val projectObjCtx = JsonBuilderContext(projectNode, projectCtx.factory, projectCtx.mapper)
                if (project != null) {
                    jsonify_ProjectIdentifier(project, projectObjCtx, this@ProjectPackagesProxy.__service.registry)
                }
                projectCtx.nodeSetter(projectNode)

                val repositoryCtx = parentCtx.putContext("repository")
                val repositoryNode = repositoryCtx.factory.objectNode()
                val repositoryObjCtx = JsonBuilderContext(repositoryNode, repositoryCtx.factory, repositoryCtx.mapper)
                if (repository != null) {
                    jsonify_PackageRepositoryIdentifier(repository, repositoryObjCtx, this@ProjectPackagesProxy.__service.registry)
                }
                repositoryCtx.nodeSetter(repositoryNode)

                __service.makeCallNotNull("ProjectPackages", "getRepositoryUrl", JsonObjectWrapper(node), true) { json, registry ->
                    ProjectPackagesProxyGetRepositoryUrlResultClosure1x1().invoke(json, registry)
                }
            })
    }


    /**
     * Only the project object is sent; the reply is parsed into a List of PackageType through
     * makeCallNotNull.
     */
    override suspend fun getTypes(project: ProjectIdentifier): List<PackageType> {
        return __decorator.decorateApiCall<List<PackageType>>(
            {
                val jsonNodeFactory = JsonNodeFactory(false)
                val node = jsonNodeFactory.objectNode()
                val parentCtx = JsonBuilderContext(node, jsonNodeFactory, jsonTreeParser)
                val projectCtx = parentCtx.putContext("project")
                val projectNode = projectCtx.factory.objectNode()
                val projectObjCtx = JsonBuilderContext(projectNode, projectCtx.factory, projectCtx.mapper)
                if (project != null) {
                    jsonify_ProjectIdentifier(project, projectObjCtx, this@ProjectPackagesProxy.__service.registry)
                }
                projectCtx.nodeSetter(projectNode)

                __service.makeCallNotNull("ProjectPackages", "getTypes", JsonObjectWrapper(node), true) { json, registry ->
                    ProjectPackagesProxyGetTypesResultClosure1x1().invoke(json, registry)
                }
            })
    }

    /**
     * Both identifiers are serialized with no null guard, and name and version are plain string
     * fields; the VulnerabilityResponse is parsed by its result closure.
     */
    override suspend fun getVulnerabilities(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, name: String, version: String): VulnerabilityResponse =
        __decorator.decorateApiCall {
            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()
            val builder = JsonBuilderContext(rootNode, factory, jsonTreeParser)

            val projectContext = builder.putContext("project")
            val projectNode = projectContext.factory.objectNode()
            val projectBuilder = JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper)
            jsonify_ProjectIdentifier(project, projectBuilder, __service.registry)
            projectContext.nodeSetter(projectNode)

            val repositoryContext = builder.putContext("repository")
            val repositoryNode = repositoryContext.factory.objectNode()
            val repositoryBuilder = JsonBuilderContext(repositoryNode, repositoryContext.factory, repositoryContext.mapper)
            jsonify_PackageRepositoryIdentifier(repository, repositoryBuilder, __service.registry)
            repositoryContext.nodeSetter(repositoryNode)

            builder.put("name", name)
            builder.put("version", version)

            __service.makeCallNotNull("ProjectPackages", "getVulnerabilities", JsonObjectWrapper(rootNode), true, parser = ProjectPackagesProxyGetVulnerabilitiesResultClosure1x1())
        }

    /**
     * project, repository and batchInfo are nested objects, packageName and query are plain
     * fields, and the optional connectionId and pinned are added only when non-null. For pinned =
     * false the key is still sent, because only null is skipped.
     */
    override suspend fun listPackageVersions(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        packageName: String,
        query: String,
        connectionId: String?,
        pinned: Boolean?,
        batchInfo: BatchInfo,
        sortColumn: PackagesSortColumn,
        sortOrder: ColumnSortOrder
    ): Batch<PackageVersionData> =
        __decorator.decorateApiCall {
            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()
            val builder = JsonBuilderContext(rootNode, factory, jsonTreeParser)

            val projectContext = builder.putContext("project")
            val projectNode = projectContext.factory.objectNode()
            val projectBuilder = JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper)
            jsonify_ProjectIdentifier(project, projectBuilder, __service.registry)
            projectContext.nodeSetter(projectNode)

            val repositoryContext = builder.putContext("repository")
            val repositoryNode = repositoryContext.factory.objectNode()
            val repositoryBuilder = JsonBuilderContext(repositoryNode, repositoryContext.factory, repositoryContext.mapper)
            jsonify_PackageRepositoryIdentifier(repository, repositoryBuilder, __service.registry)
            repositoryContext.nodeSetter(repositoryNode)

            builder.put("packageName", packageName)
            builder.put("query", query)
            connectionId?.let { builder.put("connectionId", it) }
            pinned?.let { builder.put("pinned", it) }

            val batchInfoContext = builder.putContext("batchInfo")
            val batchInfoNode = batchInfoContext.factory.objectNode()
            val batchInfoBuilder = JsonBuilderContext(batchInfoNode, batchInfoContext.factory, batchInfoContext.mapper)
            jsonify_BatchInfo(batchInfo, batchInfoBuilder, __service.registry)
            batchInfoContext.nodeSetter(batchInfoNode)

            // sortColumn and sortOrder get no ObjectNode of their own: their serializers write
            // directly into the value context returned by putContext, so no nodeSetter call
            // follows.
            val sortColumnContext = builder.putContext("sortColumn")
            jsonify_PackagesSortColumn(sortColumn, sortColumnContext, __service.registry)

            val sortOrderContext = builder.putContext("sortOrder")
            jsonify_ColumnSortOrder(sortOrder, sortOrderContext, __service.registry)

            __service.makeCallNotNull("ProjectPackages", "listPackageVersions", JsonObjectWrapper(rootNode), true, parser = ProjectPackagesProxyListPackageVersionsResultClosure1x1())
        }

    /**
     * Same request as listPackageVersions, but the repository is named by type and repositoryName,
     * and there are no connectionId or pinned filters. Each run block declares its own _req that
     * shadows the root node only inside that block.
     */
    @kotlin.Suppress("ruby: ", "RedundantLambdaOrAnonymousFunction", "DEPRECATION")
    override suspend fun listPackageVersionsByName(
        project: ProjectIdentifier,
        type: kotlin.String,
        repositoryName: kotlin.String,
        packageName: kotlin.String,
        query: kotlin.String,
        batchInfo: BatchInfo,
        sortColumn: PackagesSortColumn,
        sortOrder: ColumnSortOrder
    ): Batch<PackageVersionData> {
        val _decorator = __decorator

        val _res = _decorator.decorateApiCall {
            val _fac = JsonNodeFactory(false)
            val _req = _fac.objectNode()
            val _ctx = JsonBuilderContext(_req, _fac, jsonTreeParser)
            run {
                val _valueCtx = _ctx.putContext("project")
                // This _req is the child node for the project key, not the root; it goes out of
                // scope at the end of the run block.
                val _req = _valueCtx.factory.objectNode()
                val _objCtx = JsonBuilderContext(_req, _valueCtx.factory, _valueCtx.mapper)
                with(_objCtx) { if (project != null) jsonify_ProjectIdentifier(project, _objCtx, __service.registry) }
                _valueCtx.nodeSetter(_req)
            }
            with(_ctx) { put("type", type) }
            with(_ctx) { put("repositoryName", repositoryName) }
            with(_ctx) { put("packageName", packageName) }
            with(_ctx) { put("query", query) }
            run {
                val _valueCtx = _ctx.putContext("batchInfo")
                val _req = _valueCtx.factory.objectNode()
                val _objCtx = JsonBuilderContext(_req, _valueCtx.factory, _valueCtx.mapper)
                with(_objCtx) { if (batchInfo != null) jsonify_BatchInfo(batchInfo, _objCtx, __service.registry) }
                _valueCtx.nodeSetter(_req)
            }
            run {
                val _valueCtx = _ctx.putContext("sortColumn")
                with(_valueCtx) { if (sortColumn != null) jsonify_PackagesSortColumn(sortColumn, _valueCtx, __service.registry) }
            }
            run {
                val _valueCtx = _ctx.putContext("sortOrder")
                with(_valueCtx) { if (sortOrder != null) jsonify_ColumnSortOrder(sortOrder, _valueCtx, __service.registry) }
            }
            // _req here is the root node again, since the child nodes of the same name were local
            // to their run blocks; wrapping a child instead would send only its fields.
            val _args = JsonObjectWrapper(_req)

            __service.makeCallNotNull("ProjectPackages", "listPackageVersionsByName", _args, true) { json, registry ->
                ProjectPackagesProxyListPackageVersionsByNameResultClosure1x1()(json, registry)
            }
        }
        return _res
    }

    /**
     * Same structure as listPackageVersionsByName, with a repository object instead of type and
     * repositoryName. connectionId is written only when non-null, and the batchInfo key follows
     * the plain fields.
     */
    @kotlin.Suppress("ruby: ", "RedundantLambdaOrAnonymousFunction", "DEPRECATION")
    override suspend fun listPackages(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        query: kotlin.String,
        connectionId: kotlin.String?,
        batchInfo: BatchInfo
    ): Batch<PackageData> {
        val _decorator = __decorator

        val _res = _decorator.decorateApiCall {
            val _fac = JsonNodeFactory(false)
            val _req = _fac.objectNode()
            val _ctx = JsonBuilderContext(_req, _fac, jsonTreeParser)
            run {
                val _valueCtx = _ctx.putContext("project")
                val _req = _valueCtx.factory.objectNode()
                val _objCtx = JsonBuilderContext(_req, _valueCtx.factory, _valueCtx.mapper)
                with(_objCtx) { if (project != null) jsonify_ProjectIdentifier(project, _objCtx, __service.registry) }
                _valueCtx.nodeSetter(_req)
            }
            run {
                val _valueCtx = _ctx.putContext("repository")
                val _req = _valueCtx.factory.objectNode()
                val _objCtx = JsonBuilderContext(_req, _valueCtx.factory, _valueCtx.mapper)
                with(_objCtx) { if (repository != null) jsonify_PackageRepositoryIdentifier(repository, _objCtx, __service.registry) }
                _valueCtx.nodeSetter(_req)
            }
            with(_ctx) { put("query", query) }
            with(_ctx) { if (connectionId != null) put("connectionId", connectionId) }
            run {
                val _valueCtx = _ctx.putContext("batchInfo")
                val _req = _valueCtx.factory.objectNode()
                val _objCtx = JsonBuilderContext(_req, _valueCtx.factory, _valueCtx.mapper)
                with(_objCtx) { if (batchInfo != null) jsonify_BatchInfo(batchInfo, _objCtx, __service.registry) }
                _valueCtx.nodeSetter(_req)
            }
            val _args = JsonObjectWrapper(_req)

            __service.makeCallNotNull("ProjectPackages", "listPackages", _args, true) { json, registry ->
                ProjectPackagesProxyListPackagesResultClosure1x1()(json, registry)
            }
        }
        return _res
    }

    /**
     * The root node is built inside apply, where this is the root ObjectNode. Inside each
     * putContext(...).apply block, factory, mapper and nodeSetter resolve to that value context,
     * so the child node comes from the context's factory before it is attached.
     */
    override suspend fun listPackagesByName(
        project: ProjectIdentifier,
        type: String,
        repositoryName: String,
        query: String,
        batchInfo: BatchInfo
    ): Batch<PackageData> =
        __decorator.decorateApiCall {
            val __factory = JsonNodeFactory(false)
            val __call = __factory.objectNode()!!.apply {
                val __builder = JsonBuilderContext(this, __factory, jsonTreeParser)
                __builder.putContext("project").apply {
                    val valueNode = factory.objectNode()!!
                    val builder = JsonBuilderContext(valueNode, factory, mapper)
                    if (project != null) {
                        jsonify_ProjectIdentifier(project, builder, __service.registry)
                    }
                    nodeSetter(valueNode)
                }
                __builder.put("type", type)
                __builder.put("repositoryName", repositoryName)
                __builder.put("query", query)
                __builder.putContext("batchInfo").apply {
                    val valueNode = factory.objectNode()!!
                    val builder = JsonBuilderContext(valueNode, factory, mapper)
                    if (batchInfo != null) {
                        jsonify_BatchInfo(batchInfo, builder, __service.registry)
                    }
                    nodeSetter(valueNode)
                }
            }
            __service.makeCallNotNull(
                "ProjectPackages", "listPackagesByName", JsonObjectWrapper(__call), true,
                parser = ProjectPackagesProxyListPackagesByNameResultClosure1x1())
        }

    /**
     * source becomes the third nested object after project and repository, and connectionId is a
     * plain string between them; the String reply is parsed by its result closure.
     */
    override suspend fun publishPackageVersionToConnection(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        connectionId: String,
        source: PublishingSource
    ): String =
        __decorator.decorateApiCall {
            val __factory = JsonNodeFactory(false)
            val __call = __factory.objectNode()!!.apply {
                val __builder = JsonBuilderContext(this, __factory, jsonTreeParser)
                __builder.putContext("project").apply {
                    val valueNode = factory.objectNode()!!
                    val builder = JsonBuilderContext(valueNode, factory, mapper)
                    if (project != null) {
                        jsonify_ProjectIdentifier(project, builder, __service.registry)
                    }
                    nodeSetter(valueNode)
                }
                __builder.putContext("repository").apply {
                    val valueNode = factory.objectNode()!!
                    val builder = JsonBuilderContext(valueNode, factory, mapper)
                    if (repository != null) {
                        jsonify_PackageRepositoryIdentifier(repository, builder, __service.registry)
                    }
                    nodeSetter(valueNode)
                }
                __builder.put("connectionId", connectionId)
                __builder.putContext("source").apply {
                    val valueNode = factory.objectNode()!!
                    val builder = JsonBuilderContext(valueNode, factory, mapper)
                    if (source != null) {
                        jsonify_PublishingSource(source, builder, __service.registry)
                    }
                    nodeSetter(valueNode)
                }
            }
            __service.makeCallNotNull(
                "ProjectPackages", "publishPackageVersionToConnection", JsonObjectWrapper(__call), true,
                parser = ProjectPackagesProxyPublishPackageVersionToConnectionResultClosure1x1())
        }

    /**
     * Sends only the two identifier objects and discards the reply; the expression body returns
     * the block's trailing Unit.
     */
    override suspend fun reIndex(project: ProjectIdentifier, repository: PackageRepositoryIdentifier) : Unit =
        __decorator.decorateApiCall {
            val factory = JsonNodeFactory(false)
            val root = factory.objectNode()
            val _ctx = JsonBuilderContext(root, factory, jsonTreeParser)
            val projectCtx = _ctx.putContext("project")
            val projectNode = projectCtx.factory.objectNode()
            val projectJson = JsonBuilderContext(projectNode, projectCtx.factory, projectCtx.mapper)
            if (project != null) jsonify_ProjectIdentifier(project, projectJson, __service.registry)
            projectCtx.nodeSetter(projectNode)
            val repositoryCtx = _ctx.putContext("repository")
            val repositoryNode = repositoryCtx.factory.objectNode()
            val repositoryJson = JsonBuilderContext(repositoryNode, repositoryCtx.factory, repositoryCtx.mapper)
            if (repository != null) jsonify_PackageRepositoryIdentifier(repository, repositoryJson, __service.registry)
            repositoryCtx.nodeSetter(repositoryNode)
            val _body: JsonObject = JsonObjectWrapper(root)
            __service.makeCall("ProjectPackages", "reIndex", _body, true)
            Unit
        }

    /**
     * Builds the same payload as reIndex; only the remote method name differs, and it is a
     * different remote method from deleteRepository.
     */
    override suspend fun removeRepository(project: ProjectIdentifier, repository: PackageRepositoryIdentifier) : Unit =
        __decorator.decorateApiCall {
            val factory = JsonNodeFactory(false)
            val root = factory.objectNode()
            val _ctx = JsonBuilderContext(root, factory, jsonTreeParser)
            val projectCtx = _ctx.putContext("project")
            val projectNode = projectCtx.factory.objectNode()
            val projectJson = JsonBuilderContext(projectNode, projectCtx.factory, projectCtx.mapper)
            if (project != null) jsonify_ProjectIdentifier(project, projectJson, __service.registry)
            projectCtx.nodeSetter(projectNode)
            val repositoryCtx = _ctx.putContext("repository")
            val repositoryNode = repositoryCtx.factory.objectNode()
            val repositoryJson = JsonBuilderContext(repositoryNode, repositoryCtx.factory, repositoryCtx.mapper)
            if (repository != null) jsonify_PackageRepositoryIdentifier(repository, repositoryJson, __service.registry)
            repositoryCtx.nodeSetter(repositoryNode)
            val _body: JsonObject = JsonObjectWrapper(root)
            __service.makeCall("ProjectPackages", "removeRepository", _body, true)
            Unit
        }

    /**
     * connectionsOrder is sent as a JSON array in the list's own order: duplicates are pushed as
     * they are, and an empty list sends an empty array. For the list ["a", "b"] the key holds
     * ["a","b"].
     */
    override suspend fun reorderRepositoryConnections(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, connectionsOrder: List<String>): Unit {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                putValue("repository") {
                    value {
                        jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                    }
                }
                putArray("connectionsOrder") {
                    connectionsOrder.forEach { push(it) }
                }
            })
            __service.makeCall("ProjectPackages", "reorderRepositoryConnections", _payload, true)
        }
    }

    override suspend fun reportPackageMetadata(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, packageName: String, connectionId: String?): Unit {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                putValue("repository") {
                    value {
                        jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                    }
                }
                put("packageName", packageName)
                // Optional field: only sent when present
                connectionId?.let { put("connectionId", it) }
            })
            __service.makeCall("ProjectPackages", "reportPackageMetadata", _payload, true)
        }
    }

    /**
     * pin is a non-null Boolean and is always sent, false included, while comment is omitted when
     * null. With pin = true and comment = null, the payload has project, repository, packageName,
     * packageVersion and pin.
     */
    override suspend fun reportPackageVersionMetadata(
            project: ProjectIdentifier,
            repository: PackageRepositoryIdentifier,
            packageName: String,
            packageVersion: String,
            pin: Boolean,
            comment: String?,
    ) = __decorator.decorateApiCall {
        val _quoted_args : JsonObject = kotlin.run<JsonObject> {
            val __JsonNodeFactory : JsonNodeFactory = JsonNodeFactory(false)
            val node : ObjectNode =
            __JsonNodeFactory.objectNode()
            val _json : JsonBuilderContext =
            JsonBuilderContext(node, __JsonNodeFactory, jsonTreeParser)
            run {
                val __range : JsonValueBuilderContext =
                _json.putContext("project")
                val _node : ObjectNode =
                __range.factory.objectNode()
                // This _json shadows the root builder only inside the run block; after the block,
                // _json again means the root, which is why the plain fields below land at the top
                // level.
                val _json : JsonBuilderContext =
                JsonBuilderContext(_node, __range.factory, __range.mapper)
                if (project != null) {
                    jsonify_ProjectIdentifier(project, _json, __service.registry)
                }
                __range.nodeSetter(_node)
            }
            run {
                val __range : JsonValueBuilderContext =
                _json.putContext("repository")
                val _node : ObjectNode =
                __range.factory.objectNode()
                val _json : JsonBuilderContext =
                JsonBuilderContext(_node, __range.factory, __range.mapper)
                if (repository != null) {
                    jsonify_PackageRepositoryIdentifier(repository, _json, __service.registry)
                }
                __range.nodeSetter(_node)
            }
            _json.put("packageName", packageName)
            _json.put("packageVersion", packageVersion)
            _json.put("pin", pin)
            if (comment != null) {
                _json.put("comment", comment)
            }
            JsonObjectWrapper(node)
        }
        __service.makeCall("ProjectPackages", "reportPackageVersionMetadata",
                _quoted_args, true)
    }

    override suspend fun repositoryOwnAccess(
            project: ProjectIdentifier,
            repository: PackageRepositoryIdentifier,
    ) = __decorator.decorateApiCall {
        // The feature-flag check runs first in the decorated block, ahead of building the payload,
        // so if it fails by throwing, no request is built or sent.
        check(PackagesFlags.PackagesGranularPermissions, __service)
        val _quoted_args : JsonObject = kotlin.run<JsonObject> {
            val __JsonNodeFactory : JsonNodeFactory = JsonNodeFactory(false)
            val node : ObjectNode =
            __JsonNodeFactory.objectNode()
            val _json : JsonBuilderContext =
            JsonBuilderContext(node, __JsonNodeFactory, jsonTreeParser)
            run {
                val __range : JsonValueBuilderContext =
                _json.putContext("project")
                val _node : ObjectNode =
                __range.factory.objectNode()
                val _json : JsonBuilderContext =
                JsonBuilderContext(_node, __range.factory, __range.mapper)
                if (project != null) {
                    jsonify_ProjectIdentifier(project, _json, __service.registry)
                }
                __range.nodeSetter(_node)
            }
            run {
                val __range : JsonValueBuilderContext =
                _json.putContext("repository")
                val _node : ObjectNode =
                __range.factory.objectNode()
                val _json : JsonBuilderContext =
                JsonBuilderContext(_node, __range.factory, __range.mapper)
                if (repository != null) {
                    jsonify_PackageRepositoryIdentifier(repository, _json, __service.registry)
                }
                __range.nodeSetter(_node)
            }
            JsonObjectWrapper(node)
        }
        // Parses the response into PackagesAccess
        val resultParser = ProjectPackagesProxyRepositoryOwnAccessResultClosure1x1()
        __service.makeCallNotNull<PackagesAccess>("ProjectPackages", "repositoryOwnAccess",
                _quoted_args, true) { json, registry -> resultParser(json, registry) }
    }

    /**
     * Takes a repository type string and no repository identifier; connectionId is optional and
     * omitted when null, and batchInfo is nested through value { }.
     */
    override suspend fun searchPackages(project: ProjectIdentifier, type: String, query: String, connectionId: String?, batchInfo: BatchInfo): Batch<PackageVersionData> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                put("type", type)
                put("query", query)
                connectionId?.let { put("connectionId", it) }
                "batchInfo".putValue {
                    value {
                        if (batchInfo != null) jsonify_BatchInfo(batchInfo, this, __service.registry)
                    }
                }
            })
            __service.makeCallNotNull("ProjectPackages", "searchPackages", _payload, true, parser = ProjectPackagesProxySearchPackagesResultClosure1x1())
        }
    }

    /**
     * Unlike the other methods, this returns a channel rather than a parsed reply, so the block's
     * last expression is the channel. The payload carries the two identifiers, and the
     * subscription is sent under "flux/ProjectPackages" with the flux id in the packet metadata.
     */
    override suspend fun subscribeOnPackageEvents(lifetime: LifetimeSource, project: ProjectIdentifier, repository: PackageRepositoryIdentifier): ReceiveChannel<PackagesRepositoryClientEvent> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                "repository".putValue {
                    value {
                        if (repository != null) jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                    }
                }
            })
            // The id joins a fixed prefix with the service's next id: if nextId yields 42, the id
            // is "ProjectPackages::subscribeOnPackageEvents/42", so subscriptions differ as long
            // as nextId values do.
            val fluxId = FluxId<PackagesRepositoryClientEvent>("ProjectPackages::subscribeOnPackageEvents/" + __service.nextId())
            // The channel is created before the subscribe call, so a receiver bound to fluxId and
            // lifetime already exists when the request goes out; each packet is parsed by the
            // channel closure built with this proxy.
            val channel = channel(fluxId, __service, lifetime, ProjectPackagesProxySubscribeOnPackageEventsResultChannelClosure1x1(this@ProjectPackagesProxy))
            // Server-side subscription; its events are delivered through the channel bound to fluxId
            __service.makeCall("flux/ProjectPackages", "subscribeOnPackageEvents", _payload, false, PacketMeta(fluxId = fluxId.fluxId))
            // Called after the request, with the same fluxId and lifetime as the channel; the
            // channel is then returned as the block's result.
            handleTermination(fluxId, __service, lifetime)
            channel
        }
    }

    /**
     * Sends the same three objects as addRepositoryConnection, built with let blocks instead of
     * run, and parses a PackagesExecutionResult, the same type cleanupRepository returns.
     */
    override suspend fun testRepositoryConnection(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        connection: PackageRepositoryConnection,
    ): PackagesExecutionResult {
        return __decorator.decorateApiCall {
            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()
            val root = JsonBuilderContext(rootNode, factory, jsonTreeParser)
            root.putContext("project").let { valueContext ->
                val objNode = valueContext.factory.objectNode()
                val context = JsonBuilderContext(objNode, valueContext.factory, valueContext.mapper)
                if (project != null) {
                    jsonify_ProjectIdentifier(project, context, __service.registry)
                }
                valueContext.nodeSetter.invoke(objNode)
            }
            root.putContext("repository").let { valueContext ->
                val objNode = valueContext.factory.objectNode()
                val context = JsonBuilderContext(objNode, valueContext.factory, valueContext.mapper)
                if (repository != null) {
                    jsonify_PackageRepositoryIdentifier(repository, context, __service.registry)
                }
                valueContext.nodeSetter.invoke(objNode)
            }
            root.putContext("connection").let { valueContext ->
                val objNode = valueContext.factory.objectNode()
                val context = JsonBuilderContext(objNode, valueContext.factory, valueContext.mapper)
                if (connection != null) {
                    jsonify_PackageRepositoryConnection(connection, context, __service.registry)
                }
                valueContext.nodeSetter.invoke(objNode)
            }
            val _payload: JsonObject = JsonObjectWrapper(rootNode)
            __service.makeCallNotNull(
                "ProjectPackages",
                "testRepositoryConnection",
                _payload,
                true,
                parser = ProjectPackagesProxyTestRepositoryConnectionResultClosure1x1(),
            )
        }
    }

    /**
     * stable and vulnerabilities each have three states: null leaves the key out, while true or
     * false is sent. For stable = false and vulnerabilities = null, only stable joins
     * notificationId at the top level.
     */
    override suspend fun updateNotifications(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        notificationId: String,
        stable: Boolean?,
        vulnerabilities: Boolean?,
    ): Unit {
        __decorator.decorateApiCall {
            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()
            val root = JsonBuilderContext(rootNode, factory, jsonTreeParser)
            root.putContext("project").let { valueContext ->
                val objNode = valueContext.factory.objectNode()
                val context = JsonBuilderContext(objNode, valueContext.factory, valueContext.mapper)
                if (project != null) {
                    jsonify_ProjectIdentifier(project, context, __service.registry)
                }
                valueContext.nodeSetter.invoke(objNode)
            }
            root.putContext("repository").let { valueContext ->
                val objNode = valueContext.factory.objectNode()
                val context = JsonBuilderContext(objNode, valueContext.factory, valueContext.mapper)
                if (repository != null) {
                    jsonify_PackageRepositoryIdentifier(repository, context, __service.registry)
                }
                valueContext.nodeSetter.invoke(objNode)
            }
            root.put("notificationId", notificationId)
            stable?.let { root.put("stable", it) }
            vulnerabilities?.let { root.put("vulnerabilities", it) }
            val _payload: JsonObject = JsonObjectWrapper(rootNode)
            __service.makeCall("ProjectPackages", "updateNotifications", _payload, true)
        }
    }

    /**
     * Every field after the two identifiers is optional and omitted when null. For name = "libs",
     * public = false and the rest null, the payload holds project, repository, name and public,
     * since false is not null.
     */
    override suspend fun updateRepository(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, name: String?, description: String?, `public`: Boolean?, cleanupEnabled: Boolean?, settings: ES_PackageRepositorySettings?) {
        __decorator.decorateApiCall<kotlin.Unit> {
            val __payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        val __value = project
                        jsonify_ProjectIdentifier(__value, this, __service.registry)
                    }
                }
                
                "repository".putValue {
                    value {
                        val __value = repository
                        jsonify_PackageRepositoryIdentifier(__value, this, __service.registry)
                    }
                }
                
                if (name != null) {
                    put("name", name)
                }
                
                if (description != null) {
                    put("description", description)
                }
                
                if (`public` != null) {
                    put("public", `public`)
                }
                
                if (cleanupEnabled != null) {
                    put("cleanupEnabled", cleanupEnabled)
                }
                
                if (settings != null) {
                    "settings".putValue {
                        value {
                            val __value = settings
                            jsonify_ES_PackageRepositorySettings(__value, this, __service.registry)
                        }
                    }
                }
                
            })
            
            // Interface and method names must match the server-side names exactly.
            __service.makeCall("ProjectPackages", "updateRepository", __payload, true)
        }
    }
    
    /**
     * Checks the same PackagesGranularPermissions flag as repositoryOwnAccess, here in extension
     * form and before the payload is built; silent is always sent.
     */
    override suspend fun updateRepositoryAccess(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, accessChange: UpdatePackageRepositoryAccessIn, silent: Boolean) {
        __decorator.decorateApiCall<kotlin.Unit> {
            PackagesFlags.PackagesGranularPermissions.check(__service)
            val __payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        val __value = project
                        jsonify_ProjectIdentifier(__value, this, __service.registry)
                    }
                }
                
                "repository".putValue {
                    value {
                        val __value = repository
                        jsonify_PackageRepositoryIdentifier(__value, this, __service.registry)
                    }
                }
                
                "accessChange".putValue {
                    value {
                        val __value = accessChange
                        jsonify_UpdatePackageRepositoryAccessIn(__value, this, __service.registry)
                    }
                }
                
                put("silent", silent)
            })
            
            __service.makeCall("ProjectPackages", "updateRepositoryAccess", __payload, true)
        }
    }

    /**
     * Sends the same three keys as testRepositoryConnection, but through makeCall with the result
     * discarded, so the method returns Unit.
     */
    override suspend fun updateRepositoryConnection(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        connection: PackageRepositoryConnection
    ) {
        __decorator.decorateApiCall {
            // Every key is always written; the nested object stays empty when its value is absent.
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                "repository".putValue {
                    value {
                        if (repository != null) jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                    }
                }
                "connection".putValue {
                    value {
                        if (connection != null) jsonify_PackageRepositoryConnection(connection, this, __service.registry)
                    }
                }
            })
            __service.makeCall("ProjectPackages", "updateRepositoryConnection", _payload, true)
        }
    }
}
