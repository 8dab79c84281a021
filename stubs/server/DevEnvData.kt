// Stand-in for the collaboration server: not the real server, only what the client library needs from it.
package stubs.server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File

/**
 * The catalogue the dev-environment services answer from, read from a small JSON file (`devenv-data.json` beside this
 * file): the signed-in [user] and their SSH keys, projects with their repositories and branches, IDE types with their
 * versions, instance types, dev configurations, warm-up snapshots and the dev environments to start with; beside them
 * the server's [settings] (its version and API flags). Lookups give null for an unknown name.
 */
class DevEnvData(val json: JsonNode) {
    val settings: JsonNode get() = json.path("settings")
    val user: String get() = json.path("user").asText("me")

    val projects: List<JsonNode> get() = json.path("projects").toList()
    val ideTypes: List<JsonNode> get() = json.path("ideTypes").toList()
    val instanceTypes: List<JsonNode> get() = json.path("instanceTypes").toList()
    val devConfigurations: List<JsonNode> get() = json.path("devConfigurations").toList()
    val warmupSnapshots: List<JsonNode> get() = json.path("warmupSnapshots").toList()
    val seededDevEnvs: List<JsonNode> get() = json.path("devEnvironments").toList()
    val sshKeys: List<JsonNode> get() = json.path("sshKeys").toList()

    fun project(key: String): JsonNode? = projects.firstOrNull { it.path("key").asText() == key }

    fun projectById(id: String): JsonNode? = projects.firstOrNull { it.path("id").asText() == id }

    fun repositories(projectKey: String): List<JsonNode> = project(projectKey)?.path("repositories")?.toList().orEmpty()

    fun repository(projectKey: String, name: String): JsonNode? = repositories(projectKey).firstOrNull { it.path("name").asText() == name }

    fun ideType(id: String): JsonNode? = ideTypes.firstOrNull { it.path("id").asText() == id }

    /** The version of the IDE type, or its newest one for a null [version]. */
    fun ideVersion(ideTypeId: String, version: String?): JsonNode? {
        val versions = ideType(ideTypeId)?.path("versions")?.toList().orEmpty()
        return if (version == null) versions.firstOrNull() else versions.firstOrNull { it.path("version").asText() == version || it.path("build").asText() == version }
    }

    fun qualityOrder(quality: String): Int = json.path("ideQualities").path(quality).asInt(0)

    fun instanceType(id: String): JsonNode? = instanceTypes.firstOrNull { it.path("id").asText() == id }

    fun devConfiguration(id: String): JsonNode? = devConfigurations.firstOrNull { it.path("id").asText() == id }

    fun warmupSnapshot(id: String): JsonNode? = warmupSnapshots.firstOrNull { it.path("id").asText() == id }

    companion object {
        const val DATA_SETTING = "stubs.server.data"
        private const val DATA_FILE = "devenv-data.json"

        /**
         * The data from [file], else from `devenv-data.json` on the class path (beside this class), else from
         * `stubs/server/devenv-data.json` under the working directory.
         */
        fun load(mapper: ObjectMapper, file: File? = null): DevEnvData {
            val json = when {
                file != null -> mapper.readTree(file)
                else -> DevEnvData::class.java.getResourceAsStream(DATA_FILE)?.use { mapper.readTree(it) }
                    ?: mapper.readTree(File("stubs/server/$DATA_FILE"))
            }
            return DevEnvData(json)
        }
    }
}
