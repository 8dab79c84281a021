// Stand-in for the collaboration server: not the real server, only what the client library needs from it.
package stubs.server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.security.MessageDigest
import java.time.Instant

/**
 * The JSON of the records and values the dev-environment services send, in the shapes the client's parsers read
 * (field names, `className` discriminators). Records that the client resolves go inline where a ref is expected;
 * the others go as `"arenaId:id"` selectors.
 */
class DevEnvJson(private val mapper: ObjectMapper, private val data: DevEnvData) {
    private fun obj(): ObjectNode = mapper.createObjectNode()

    private fun arr(items: Iterable<JsonNode>): ArrayNode = mapper.createArrayNode().addAll(items.toList())

    fun dateTime(millis: Long): ObjectNode = obj().put("value", Instant.ofEpochMilli(millis).toString())

    /** A page of [items] as the client's `Batch` (`next`, `totalCount`, `data`), from the payload's `batchInfo`. */
    fun batch(items: List<JsonNode>, batchInfo: JsonNode?): ObjectNode {
        val offset = batchInfo?.get("offset")?.asText()?.toIntOrNull() ?: 0
        val size = batchInfo?.get("batchSize")?.asInt() ?: items.size
        val page = items.drop(offset).take(size)
        return obj().put("next", (offset + page.size).toString()).put("totalCount", items.size).set("data", arr(page))
    }

    fun project(key: String): ObjectNode {
        val project = data.project(key) ?: error("No project $key")
        return obj().put("id", project.path("id").asText())
            .set<ObjectNode>("key", obj().put("key", key))
            .put("name", project.path("name").asText())
            .put("private", false)
            .put("description", project.path("description").asText())
            .put("archived", false)
            .put("arenaId", "PR_Project")
    }

    fun ideType(id: String): ObjectNode {
        val ide = data.ideType(id) ?: error("No IDE $id")
        return obj().put("id", id)
            .put("toolboxId", ide.path("toolboxId").asText())
            .set<ObjectNode>("names", ide.path("names").deepCopy())
            .put("description", ide.path("description").asText())
            .put("defaultWarmupProfile", ide.path("defaultWarmupProfile").asText())
    }

    private fun quality(name: String): ObjectNode = obj().put("name", name).put("order", data.qualityOrder(name))

    /** `IdeVersionDetails` of a version of the IDE type [ideTypeId]. */
    fun ideVersionDetails(ideTypeId: String, version: JsonNode): ObjectNode {
        val details = obj().put("ideName", data.ideType(ideTypeId)?.path("names")?.path("backendFullName")?.asText() ?: ideTypeId)
            .put("version", version.path("version").asText())
            .put("versionDisplayName", version.path("version").asText())
            .put("build", version.path("build").asText())
        version.get("releaseDate")?.let { details.put("releaseDate", it.asLong()) }
        return details.set("quality", quality(version.path("quality").asText()))
    }

    /** `RdInstanceType` of the rd flavour, its `vcpus` in milli-CPUs as the client reads them (the data file gives CPUs). */
    fun instanceType(id: String): JsonNode = (data.instanceType(id)?.deepCopy<ObjectNode>() ?: error("No instance type $id"))
        .let { it.put("vcpus", it.path("vcpus").asInt() * 1000) }

    /** `RdInstanceTypeDetailsDTO` of the spaceport flavour. */
    fun instanceTypeDetails(id: String): ObjectNode {
        val type = data.instanceType(id) ?: error("No instance type $id")
        return obj().put("id", id).put("instanceTypeId", id).put("name", type.path("name").asText())
            .set<ObjectNode>("cpu", obj().put("millis", type.path("vcpus").asInt() * 1000))
            .set<ObjectNode>("memory", obj().put("bytes", type.path("memMb").asLong() * 1024 * 1024))
            .set<ObjectNode>("volume", obj().put("bytes", type.path("volumeGb").asLong() * 1024 * 1024 * 1024))
            .set("computeResources", mapper.createArrayNode())
    }

    /** `RdRepository` of the project's repository [name]. */
    fun repository(name: String, branch: String? = null): ObjectNode {
        val repository = obj().put("className", "SpaceRepository").put("name", name)
        // The commit is the hex SHA-1 digest of "repository@branch", so the same repository and
        // branch always give the same hash however the branch moves, unlike a real Git host, which
        // reports the commit the branch head points at.
        branch?.let { repository.set<ObjectNode>("status", obj().put("className", "RdWorkspaceRepositoryStatus").put("commit", commit(name, it)).put("branch", it).put("containsNotPushedChanges", false)) }
        return repository
    }

    /** `RdRepoConnection`: the repository [name] of project [projectKey] as a dev configuration reaches it. */
    fun repoConnection(projectKey: String, name: String): ObjectNode {
        val repository = data.repository(projectKey, name) ?: error("No repository $name in $projectKey")
        return obj().put("id", "$projectKey/$name")
            .put("projectId", data.project(projectKey)?.path("id")?.asText() ?: projectKey)
            .put("name", name)
            .put("sshUrl", repository.path("sshUrl").asText())
            .put("currentCredentials", "SSH")
            .put("archived", false)
            .put("arenaId", "RdRepoConnection")
    }

    /** `RdDevConfiguration` of the seeded dev configuration [conf]. */
    fun devConfiguration(conf: JsonNode): ObjectNode {
        val projectKey = conf.path("project").asText()
        val ideTypeId = conf.path("ideType").asText()
        val instanceTypeId = conf.path("instanceType").asText()
        val configuration = obj().put("id", conf.path("id").asText())
            .put("name", conf.path("name").asText())
            .set<ObjectNode>("repoConnections", mapper.createArrayNode().add(
                obj().set<ObjectNode>("connection", repoConnection(projectKey, conf.path("repository").asText()))
                    .put("defaultBranch", conf.path("defaultBranch").asText())))
            .set<ObjectNode>("devContainer", obj().set("image", obj().put("className", "Default")))
            .set<ObjectNode>("ide", obj().set<ObjectNode>("ideType", ideType(ideTypeId)).set("vmOptions", mapper.createArrayNode()))
            .put("instanceTypeName", data.instanceType(instanceTypeId)?.path("name")?.asText() ?: instanceTypeId)
            .set<ObjectNode>("instanceType", obj().put("instanceTypeId", instanceTypeId))
            .set<ObjectNode>("project", project(projectKey))
            .set<ObjectNode>("warmup", obj().put("indexing", true).set<ObjectNode>("triggers", mapper.createArrayNode()).put("timeoutMs", 3_600_000L))
            .put("archived", false)
            .put("arenaId", "RdDevConfiguration")
        if (conf.path("hotPool").asText("Disabled") != "Disabled") {
            configuration.set<ObjectNode>("hotPool", obj().put("enabled", true).put("hibernateInstances", false).put("size", 1)
                .put("cronSchedule", "0 8 * * 1-5").put("timezone", "UTC"))
        }
        return configuration
    }

    /** `Rd_WarmupExec` of the warm-up snapshot [snapshot] of a dev configuration. */
    fun warmupExec(snapshot: JsonNode): ObjectNode {
        val projectKey = snapshot.path("project").asText()
        val ideTypeId = snapshot.path("ideType").asText()
        val version = data.ideVersion(ideTypeId, snapshot.get("ideVersion")?.asText())
        // Each exec built here reports status SnapshotCreated and finishes exactly 600,000 ms (ten
        // minutes) after the snapshot's createdAt, whatever the snapshot, whereas a real warm-up
        // run reports the status and times it actually had.
        val created = snapshot.path("createdAt").asLong()
        val exec = obj().put("id", snapshot.path("id").asText())
            .put("projectId", data.project(projectKey)?.path("id")?.asText() ?: projectKey)
            .set<ObjectNode>("vcsData", obj().set("repositories", mapper.createArrayNode().add(
                obj().put("className", "SpaceRepository").put("name", snapshot.path("repository").asText())
                    .set<ObjectNode>("status", obj().put("className", "RdWarmupRepositoryStatus")
                        .put("commit", commit(snapshot.path("repository").asText(), snapshot.path("branch").asText()))
                        .put("branch", snapshot.path("branch").asText())))))
            .put("status", "SnapshotCreated")
            .put("startedAt", created)
            .put("finishedAt", created + 600_000)
            .set<ObjectNode>("ideType", ideType(ideTypeId))
            .put("ideBuild", version?.path("build")?.asText() ?: "")
            .put("ideVersion", version?.path("version")?.asText() ?: "")
            .put("computeTaskId", "warmup-" + snapshot.path("id").asText())
            .set<ObjectNode>("trigger", obj().put("className", "VCS"))
            .put("archived", false)
        version?.get("quality")?.let { exec.put("ideQuality", it.asText()) }
        exec.set<ObjectNode>("configurationSource", obj().put("className", "RdFromDevConfiguration").put("devConfiguration", "RdDevConfiguration:" + snapshot.path("devConfiguration").asText()))
        return exec
    }

    /** `RdWarmupSnapshot` of the rd flavour. */
    fun warmupSnapshot(snapshot: JsonNode): ObjectNode {
        val ideTypeId = snapshot.path("ideType").asText()
        val result = obj().put("id", snapshot.path("id").asText())
            .set<ObjectNode>("createdAt", dateTime(snapshot.path("createdAt").asLong()))
            .put("branch", snapshot.path("branch").asText())
            .set<ObjectNode>("ideType", ideType(ideTypeId))
        data.ideVersion(ideTypeId, snapshot.get("ideVersion")?.asText())?.let { result.set<ObjectNode>("ideVersionDetails", ideVersionDetails(ideTypeId, it)) }
        return result
    }

    /** `Rd_Workspace` of the dev environment. */
    fun workspace(env: DevEnv): ObjectNode {
        val instanceType = data.instanceType(env.instanceTypeId)
        val version = data.ideVersion(env.ideTypeId, env.ideVersion)
        val workspace = obj().put("id", env.id)
            .put("archived", env.state == DevEnv.DELETED)
            .set<ObjectNode>("ideType", ideType(env.ideTypeId))
            .put("name", env.name)
            .put("state", env.state)
            .set<ObjectNode>("project", project(env.projectKey))
            .put("number", env.number)
            .put("externalId", "${env.projectKey}-${env.number}")
            .set<ObjectNode>("vcsData", obj().set<ObjectNode>("repositories", mapper.createArrayNode().add(repository(env.repository, env.branch)))
                .put("repoName", env.repository)
                .put("branchName", env.branch)
                .put("revision", commit(env.repository, env.branch))
                .put("containsNotPushedChanges", false))
            .put("instanceTypeName", instanceType?.path("name")?.asText() ?: env.instanceTypeId)
            .set<ObjectNode>("resources", obj().put("milliCpus", (instanceType?.path("vcpus")?.asInt() ?: 0) * 1000)
                .put("memoryMb", instanceType?.path("memMb")?.asInt() ?: 0)
                .put("volumeGb", instanceType?.path("volumeGb")?.asInt() ?: 0))
            .put("ownerPrincipal", env.owner)
            .set<ObjectNode>("created", dateTime(env.created))
            .set<ObjectNode>("updated", dateTime(env.updated))
            .put("computeTaskId", "task-" + env.id)
            .put("channel", "M2Channel:devenv-" + env.id)
            .put("health", "RdHealth:" + env.id)
            .set<ObjectNode>("ideVersionDetails", obj().put("version", version?.path("version")?.asText() ?: "")
                .put("build", version?.path("build")?.asText() ?: "")
                .also { v -> version?.get("quality")?.let { v.set<ObjectNode>("quality", quality(it.asText())) } })
            .set<ObjectNode>("devContainerImage", obj().put("className", "Default"))
            .put("arenaId", "Rd_Workspace")
            .put("configurationRevision", "1")
        env.devConfId?.let { workspace.set<ObjectNode>("configurationSource", obj().put("className", "RdFromDevConfiguration").put("devConfiguration", "RdDevConfiguration:$it")) }
        return workspace
    }

    /** `TD_MemberProfile` of the signed-in member [user] (its id and username), speaking English, without languages. */
    fun memberProfile(user: String): ObjectNode = obj().put("id", user).put("username", user)
        .set<ObjectNode>("name", obj().put("firstName", user).put("lastName", ""))
        .put("speaksEnglish", true)
        .set<ObjectNode>("languages", arr(emptyList()))
        .put("archived", false)
        .put("notAMember", false)
        .put("arenaId", "TD_MemberProfile")

    /** The dev environment as the HTTP resource `rd/workspaces` gives it. */
    fun workspaceWithoutRefs(env: DevEnv): ObjectNode {
        val workspace = obj().put("id", env.id).put("name", env.name).put("state", env.state).put("number", env.number)
            .put("projectKey", env.projectKey).put("ideTypeId", env.ideTypeId)
        env.stateReason?.let { workspace.put("stateReason", it) }
        return workspace
    }

    /** A commit hash that stands for the head of the branch. */
    private fun commit(repository: String, branch: String): String =
        MessageDigest.getInstance("SHA-1").digest("$repository@$branch".toByteArray()).joinToString("") { "%02x".format(it) }
}
