// Stand-in for the collaboration server: not the real server, only what the client library needs from it.
package stubs.server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.databind.node.TextNode

/**
 * A dev-environment service of the stand-in: its methods by name, each answering the call's payload (the arguments
 * by parameter name); a refused command ([DevEnvException]) fails the call with its message.
 */
open class DevEnvService(
    override val name: String,
    protected val mapper: ObjectMapper,
    private val methods: Map<String, (JsonNode) -> JsonNode>,
) : StubService {
    override fun call(method: String, payload: JsonNode, token: String?): JsonNode? {
        val handler = methods[method] ?: return StubService.NOT_HANDLED
        return try {
            handler(payload)
        } catch (e: DevEnvException) {
            throw CallFailure(mapper.createObjectNode().put("message", e.message))
        }
    }
}

/**
 * The services the client's dev-environment proxies and view models call, over [store]: `RdDevEnvService` (and its
 * hot-pool subscription), `RdDevConfigurationsService`, `RdDevConfigurationsWarmupService`, `RdInstanceTypesService`,
 * `RdWorkspaceService`, `RdWarmupDataService`, `Projects` (the client's `projects()`) and `RdWorkspaceCreateOptions`
 * (what the rd-flavour create form offers: repositories, branches, IDE types and versions, instance types; no client
 * service declares these, the plug-in's `SpaceRdCreateOptions` calls them), `TeamDirectoryProfiles` (the signed-in
 * member's profile, `ProfileIdentifier.Me` only) and `SshKeys` (the signed-in member's SSH keys, likewise).
 */
class DevEnvServices(private val store: DevEnvStore, private val mapper: ObjectMapper) {
    private val data: DevEnvData get() = store.data
    private val json = DevEnvJson(mapper, store.data)

    fun all(): List<StubService> = listOf(
        DevEnvService("RdDevEnvService", mapper, mapOf(
            "create" to ::createFromDevConf,
            "generateEnvironmentName" to { _ -> TextNode(store.generateName()) },
            "getPersonalDevEnvironments" to { p -> json.batch(workspaces(p) { it.owner == data.user }, p.get("batchInfo")) },
            "getDevEnvironmentsInRepo" to { p ->
                val projectKey = p.path("projectKey").path("key").asText()
                val repoUrl = p.path("repoUrl").asText()
                json.batch(workspaces(p) { it.projectKey == projectKey && repoUrl in repositoryUrls(it) }, p.get("batchInfo"))
            },
        )),
        DevEnvService("flux/RdDevEnvService", mapper, mapOf(
            "getHotPoolState" to { p -> TextNode(devConf(p.path("devConfId").asText()).path("hotPool").asText("Disabled")) },
        )),
        DevEnvService("RdDevConfigurationsService", mapper, mapOf(
            "availableConfigurations" to { p ->
                val project = p.get("project")?.let { projectKey(it) }
                json.batch(data.devConfigurations.filter { project == null || it.path("project").asText() == project }.map(json::devConfiguration), p.get("batchInfo"))
            },
            "get" to { p -> json.devConfiguration(devConf(p.path("configurationId").asText())) },
            "getByRepoConnectionId" to { p ->
                val connection = p.path("repoConnectionId").asText()
                mapper.createArrayNode().addAll(data.devConfigurations.filter { "${it.path("project").asText()}/${it.path("repository").asText()}" == connection }.map(json::devConfiguration))
            },
        )),
        DevEnvService("RdDevConfigurationsWarmupService", mapper, mapOf(
            "getByDevConfId" to { p ->
                val devConfId = devConf(p.path("devConfId").asText()).path("id").asText()
                mapper.createArrayNode().addAll(data.warmupSnapshots.filter { it.path("devConfiguration").asText() == devConfId }.map(json::warmupExec))
            },
        )),
        DevEnvService("RdInstanceTypesService", mapper, mapOf(
            "find" to { p -> p.path("identifier").path("id").asText().let { id -> if (data.instanceType(id) == null) NullNode.instance else json.instanceTypeDetails(id) } },
        )),
        DevEnvService("RdWorkspaceService", mapper, mapOf(
            "getProjectWorkspaces" to { p ->
                val projectKey = projectKey(p.path("projectIdentifier"))
                val ideTypeId = p.get("ideTypeId")?.asText()
                val repository = p.get("repositoryName")?.asText()
                val owner = p.get("ownerFilter")?.asText() ?: "OwnedByMe"
                json.batch(workspaces(p) {
                    it.projectKey == projectKey && (ideTypeId == null || it.ideTypeId == ideTypeId) && (repository == null || it.repository == repository) &&
                        (owner == "All" || it.owner == data.user)
                }, p.get("batchInfo"))
            },
            "getByNumberInProject" to { p ->
                val projectKey = p.path("projectKey").path("key").asText()
                val number = p.path("workspaceNumber").asInt()
                store.all().firstOrNull { it.projectKey == projectKey && it.number == number }?.let(json::workspace) ?: NullNode.instance
            },
            "getById" to { p -> store.find(p.path("id").asText())?.let(json::workspace) ?: NullNode.instance },
            "createWorkspace" to ::createWorkspace,
            "activateWorkspace" to { p -> store.activate(p.path("workspaceId").asText()).let { NullNode.instance } },
            "hibernateWorkspace" to { p -> store.hibernate(p.path("workspaceId").asText()).let { NullNode.instance } },
            "restartWorkspace" to { p -> store.restart(p.path("workspaceId").asText()).let { NullNode.instance } },
            "deleteWorkspace" to { p -> store.delete(p.path("workspaceTid").asText()).let { NullNode.instance } },
        )),
        DevEnvService("RdWarmupDataService", mapper, mapOf(
            "getAvailableWarmupSnapshots" to { p ->
                val projectKey = p.path("projectKey").path("key").asText()
                val repository = p.path("repo").asText()
                val ideTypeId = p.path("ideTypeId").asText()
                mapper.createArrayNode().addAll(data.warmupSnapshots.filter {
                    it.path("project").asText() == projectKey && it.path("repository").asText() == repository && it.path("ideType").asText() == ideTypeId
                }.map(json::warmupSnapshot))
            },
        )),
        DevEnvService("Projects", mapper, mapOf(
            "projectsBatch" to { p ->
                val term = p.get("term")?.asText().orEmpty()
                json.batch(data.projects.filter { project ->
                    listOf("key", "name").any { project.path(it).asText().contains(term, ignoreCase = true) }
                }.map { json.project(it.path("key").asText()) }, p.get("batchInfo"))
            },
        )),
        DevEnvService("RdWorkspaceCreateOptions", mapper, mapOf(
            "repositories" to { p -> mapper.createArrayNode().addAll(data.repositories(p.path("projectKey").path("key").asText()).map { json.repository(it.path("name").asText()) }) },
            "branches" to { p ->
                val repository = data.repository(p.path("projectKey").path("key").asText(), p.path("repository").asText())
                    ?: throw DevEnvException("Repository ${p.path("repository").asText()} is not found")
                repository.path("branches").deepCopy<JsonNode>()
            },
            "ideTypes" to { _ -> mapper.createArrayNode().addAll(data.ideTypes.map { json.ideType(it.path("id").asText()) }) },
            "ideVersions" to { p ->
                val ideTypeId = p.path("ideTypeId").asText()
                val ide = data.ideType(ideTypeId) ?: throw DevEnvException("IDE $ideTypeId is not supported")
                mapper.createArrayNode().addAll(ide.path("versions").map { json.ideVersionDetails(ideTypeId, it) })
            },
            "instanceTypes" to { _ -> mapper.createArrayNode().addAll(data.instanceTypes.filter { it.path("enabled").asBoolean(true) }.map { json.instanceType(it.path("id").asText()) }) },
        )),
        DevEnvService("TeamDirectoryProfiles", mapper, mapOf(
            "getProfile" to { p ->
                val profile = p.path("profile").path("className").asText()
                if (profile != "Me") throw DevEnvException("Profile $profile is not found")
                json.memberProfile(data.user)
            },
        )),
        DevEnvService("SshKeys", mapper, mapOf(
            "sshKeys" to { p ->
                val owner = p.path("owner").path("className").asText()
                if (owner != "Me") throw DevEnvException("Profile $owner is not found")
                mapper.createArrayNode().addAll(data.sshKeys)
            },
        )),
    )

    /** The workspaces (inline) passing [filter] and the payload's `states` (all but deleted ones when absent). */
    private fun workspaces(payload: JsonNode, filter: (DevEnv) -> Boolean): List<JsonNode> {
        val states = payload.get("states")?.takeIf { it.isArray }?.map { it.asText() }?.toSet()
        return store.all()
            .filter { if (states == null) it.state != DevEnv.DELETED else it.state in states }
            .filter(filter)
            .map(json::workspace)
    }

    private fun repositoryUrls(env: DevEnv): Set<String> {
        val repository = data.repository(env.projectKey, env.repository) ?: return emptySet()
        return setOf(repository.path("sshUrl").asText(), env.repository)
    }

    /** The key of the project a `ProjectIdentifier` (`Key` or `Id`) or a `ProjectKey` names. */
    private fun projectKey(identifier: JsonNode): String = when (identifier.path("className").asText()) {
        "Id" -> data.projectById(identifier.path("id").asText())?.path("key")?.asText() ?: throw DevEnvException("Project ${identifier.path("id").asText()} is not found")
        else -> identifier.path("key").asText()
    }

    private fun devConf(id: String): JsonNode = data.devConfiguration(id) ?: throw DevEnvException("Dev configuration $id is not found")

    /** `RdDevEnvService.create` of an `RdCreateDevEnv.DevConfBased`: a dev environment as the configuration says. */
    private fun createFromDevConf(payload: JsonNode): JsonNode {
        val request = payload.path("createDevEnv")
        if (request.path("className").asText() != "DevConfBased") throw DevEnvException("Unsupported dev environment source ${request.path("className").asText()}")
        val conf = devConf(request.path("devConfId").asText())
        val warmupId = request.get("warmupSnapshotId")?.asText()
        val warmup = warmupId?.let { data.warmupSnapshot(it) ?: throw DevEnvException("Warm-up snapshot $it is not found") }
        val env = store.create(
            name = request.get("name")?.asText().orEmpty(),
            projectKey = conf.path("project").asText(),
            repository = conf.path("repository").asText(),
            branch = request.get("branch")?.asText() ?: warmup?.path("branch")?.asText() ?: conf.path("defaultBranch").asText(),
            ideTypeId = conf.path("ideType").asText(),
            ideVersion = warmup?.get("ideVersion")?.asText(),
            instanceTypeId = conf.path("instanceType").asText(),
            devConfId = conf.path("id").asText(),
            warmupId = warmupId,
        )
        return json.workspace(env)
    }

    /** `RdWorkspaceService.createWorkspace` of an `RdCreateWorkspaceRequest` in the project `projectKey`. */
    private fun createWorkspace(payload: JsonNode): JsonNode {
        val projectKey = payload.path("projectKey").path("key").asText()
        val request = payload.path("createWorkspace")
        val source = request.path("source")
        if (source.path("className").asText() != "Branch") throw DevEnvException("Only a branch can be the source of a dev environment here")
        val repository = source.path("repoName").asText()
        val branch = source.path("branchName").asText()
        if (data.repository(projectKey, repository)?.path("branches")?.any { it.asText() == branch } == false) {
            throw DevEnvException("Branch $branch is not found in repository $repository")
        }
        val ideTypeId = request.path("ideTypeId").asText()
        val ideVersion = request.get("ideVersion")?.let { it.get("version") ?: it.get("build") }?.asText()
        if (ideVersion != null && data.ideVersion(ideTypeId, ideVersion) == null) throw DevEnvException("IDE version $ideVersion is not available")
        val warmupId = request.get("warmupSnapshotId")?.asText()
        if (warmupId != null && data.warmupSnapshot(warmupId) == null) throw DevEnvException("Warm-up snapshot $warmupId is not found")
        val env = store.create(
            name = request.path("workspaceName").asText(),
            projectKey = projectKey,
            repository = repository,
            branch = branch,
            ideTypeId = ideTypeId,
            ideVersion = ideVersion,
            instanceTypeId = request.path("instanceTypeId").asText(),
            devConfId = null,
            warmupId = warmupId,
        )
        return json.workspace(env)
    }
}
