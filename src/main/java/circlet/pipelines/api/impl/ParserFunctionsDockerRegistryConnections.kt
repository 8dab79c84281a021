/*
 * Converts Docker registry connection DTOs to and from JSON, writes EC2 configuration DTOs, and
 * parses paged batches of registry connections. Batch parsing reads the paging fields, then passes
 * the "data" array element by element to the single-connection parser. The single-connection
 * parser and writer are inverses: timestamps travel as epoch milliseconds, and principals are
 * nested objects handled by the CPrincipal helpers.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.DockerRegistryConnectionDTO
import circlet.pipelines.api.Ec2ConfigurationDTO
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime
import circlet.platform.api.millis
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Used only by the list parser, which hands it to mapCatchWarning.
 */
private val log: libraries.klogging.KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

// JSON serialisers and parsers for the pipeline connection DTOs, including Docker registry and batch parsing.

fun Ec2ConfigurationDTO.jsonify_Ec2ConfigurationDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val __builder1 = __builder

    // A null region omits the key entirely, while roleArn is always written.
    region?.let {
        __builder1.put("region", it)
    }

    __builder1.put("roleArn", roleArn)


    with(__builder1) {
        // The status nested object is filled by the Ec2ConnectionStatus serializer only when
        // status is non-null.
        val field1Context = putContext("status")
        status?.let {
            it.jsonify_Ec2ConnectionStatus(field1Context, __registry)
        }
    }

}

suspend fun JsonElement.parse_DockerRegistryConnectionDTO(context: CallContext) : DockerRegistryConnectionDTO {
    val __obj = this.asObject()

    // Required fields use !!, so a missing key throws instead of yielding a partial DTO.
    val id = __obj["id"]!!.asValue().stringValue()
    val key = __obj["key"]!!.asValue().stringValue()
    val registryServer = __obj["registryServer"]!!.asValue().stringValue()
    val username = __obj["username"]!!.asValue().stringValue()
    // The long is taken as epoch milliseconds, so 1000 becomes the instant one second after the
    // epoch, matching what the writer emits via millis.
    val createdAt = __obj["createdAt"]!!.asValue().longValue().aDateTime()
    // Optional principal: an absent key leaves createdBy null.
    val createdBy = __obj["createdBy"]?.parse_CPrincipal(context)

    val lastUpdatedAt = __obj["lastUpdatedAt"]!!.asValue().longValue().aDateTime()
    val lastUpdatedBy = __obj["lastUpdatedBy"]?.parse_CPrincipal(context)


    //creating return using positional parameters
    return DockerRegistryConnectionDTO(id, key, registryServer, username, createdAt, createdBy, lastUpdatedAt, lastUpdatedBy)
}

fun DockerRegistryConnectionDTO.jsonify_DockerRegistryConnectionDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val __builder1 = __builder
    // Keys are written in alphabetical order, and each date is reduced to epoch milliseconds.
    __builder1.put("createdAt", createdAt.millis)

    // A null principal writes no key, which the parser reads back as null.
    createdBy?.let {
        val tempThis = __builder1
        val name = "createdBy"

        with(tempThis) {
            name.putValue {
                value {
                    it.jsonify_CPrincipal(this, __registry)
                }
            }
        }
    }

    __builder1.put("id", id)

    __builder1.put("key", key)

    __builder1.put("lastUpdatedAt", lastUpdatedAt.millis)

    lastUpdatedBy?.let {
        val tempThis = __builder1
        val name = "lastUpdatedBy"

        with(tempThis) {
            name.putValue {
                value {
                    it.jsonify_CPrincipal(this, __registry)
                }
            }
        }
    }

    __builder1.put("registryServer", registryServer)

    __builder1.put("username", username)

}

private suspend fun JsonElement.parse_List_DockerRegistryConnectionDTO(context: CallContext): List<DockerRegistryConnectionDTO> {
    // Each array element goes through the single-connection parser, with this file's logger passed
    // to mapCatchWarning.
    return this.asArray().mapCatchWarning(log){ it.parse_DockerRegistryConnectionDTO(context) }
}

suspend fun JsonElement.parse_Batch_DockerRegistryConnectionDTO(context: CallContext): Batch<DockerRegistryConnectionDTO> {
    val __obj = this.asObject()

    // next is mandatory, but totalCount may be absent and then stays null.
    val next = __obj["next"]!!.asValue().stringValue()
    val totalCount = __obj["totalCount"]?.asValue()?.intValue()

    val data = __obj["data"]!!.parse_List_DockerRegistryConnectionDTO(context)


    //creating return using positional parameters
    return Batch<DockerRegistryConnectionDTO>(next, totalCount, data)
}
