/*
 * Converts worker configuration between JSON and WorkersConfigDTO, and handles the list forms of
 * project identifiers, worker tags and worker OS types. Parsing starts in parse_WorkersConfigDTO,
 * which reads each key from one JSON object and hands nested values to list helpers. Writing goes
 * the other way: jsonify_WorkersConfigDTO passes each extra host to jsonify_DockerExtraHost. The
 * key names written here match those the parser reads.
 */
package circlet.pipelines.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.pipelines.api.DockerExtraHost
import circlet.pipelines.api.WorkerTagDTO
import circlet.pipelines.api.WorkersConfigDTO
import circlet.pipelines.common.api.WorkerOSType
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * The list parsers in this file pass this logger to mapCatchWarning.
 */
private val log: KLogger = KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

/**
 * Every key must be present, because a missing key fails at the !! with a NullPointerException
 * rather than giving a default.
 */
public suspend fun JsonElement.parse_WorkersConfigDTO(context: CallContext): WorkersConfigDTO {
    val dockerImage = (this.asObject()["dockerImage"]!!).asValue().stringValue()
    val serverUrlForDockerInstallation = (this.asObject()["serverUrlForDockerInstallation"]!!).asValue().stringValue()
    val extraHosts = (this.asObject()["extraHosts"]!!).parse_List_DockerExtraHost(context)
    val extraNetworks = (this.asObject()["extraNetworks"]!!).parse_List_String(context)
    return WorkersConfigDTO(
            dockerImage = dockerImage,
            serverUrlForDockerInstallation = serverUrlForDockerInstallation,
            extraHosts = extraHosts,
            extraNetworks = extraNetworks)
}

/**
 * Writes the two fields into an object the caller has already opened, so it opens no object of its
 * own.
 */
private fun DockerExtraHost.jsonify_DockerExtraHost(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val host = this.host
    __builder.put("host", host)
    val mapping = this.mapping
    __builder.put("mapping", mapping)
}

/**
 * Keys are written in a different order from the one the parser uses. The parser looks each key up
 * by name, so the order does not affect reading.
 */
public fun WorkersConfigDTO.jsonify_WorkersConfigDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val dockerImage = this.dockerImage
    __builder.put("dockerImage", dockerImage)
    val extraHosts = this.extraHosts
    with(__builder) {
        "extraHosts".putArray {
            for (valueValue in extraHosts) {
                // pushValue and value open a new object for each host, so every host becomes its
                // own element in the array.
                pushValue {
                    value {
                        valueValue.jsonify_DockerExtraHost(this, __registry)
                    }
                }
            }
        }
    }
    val extraNetworks = this.extraNetworks
    with(__builder) {
        "extraNetworks".putArray {
            for (valueValue in extraNetworks) {
                // Network names are pushed as plain string elements, with no object around them.
                push(valueValue)
            }
        }
    }
    val serverUrlForDockerInstallation = this.serverUrlForDockerInstallation
    __builder.put("serverUrlForDockerInstallation", serverUrlForDockerInstallation)
}

/**
 * Each array element is parsed through mapCatchWarning with the shared logger.
 */
public suspend fun JsonElement.parse_List_ProjectIdentifier(context: CallContext): List<ProjectIdentifier> = this.asArray().mapCatchWarning(log) { (it).parse_ProjectIdentifier(context) }

public fun List<ProjectIdentifier>.jsonify_List_ProjectIdentifier(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        array {
            for (elValue in this@jsonify_List_ProjectIdentifier) {
                pushValue {
                    value {
                        elValue.jsonify_ProjectIdentifier(this, __registry)
                    }
                }
            }
        }
    }
}

public fun List<WorkerTagDTO>.jsonify_List_WorkerTagDTO(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        array {
            for (elValue in this@jsonify_List_WorkerTagDTO) {
                pushValue {
                    value {
                        elValue.jsonify_WorkerTagDTO(this, __registry)
                    }
                }
            }
        }
    }
}

private fun JsonElement.parse_WorkerOSType(context: CallContext): WorkerOSType {
    val completeEnumName = this.asValue().stringValue()
    // valueOf needs the exact, case-sensitive name of a constant. Any other string throws
    // IllegalArgumentException.
    return WorkerOSType.valueOf(completeEnumName)
}

public suspend fun JsonElement.parse_List_WorkerOSType(context: CallContext): List<WorkerOSType> = this.asArray().mapCatchWarning(log) { (it).parse_WorkerOSType(context) }
