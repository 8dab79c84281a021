/*
 * Serializes a workspace-creation request into JSON through a shared JsonBuilderContext and reads
 * IDE naming data back from JSON. The request writer always writes ideTypeId, instanceTypeId,
 * workspaceName and the source key, even when source is null. Every other optional field is
 * written only when it is non-null. Nested objects are handed to per-type jsonify helpers, which
 * receive the same builder and registry so their output lands inside the enclosing value.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.IdeNames
import circlet.rd.api.RdCreateWorkspaceRequest
import circlet.rd.api.UserEnvVariablesMapping
import circlet.rd.api.devconfig.UserParameterMapping
import circlet.rd.api.devconfig.UserSecretMapping

import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

internal fun UserParameterMapping.jsonify_UserParameterMapping(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("envVariableName", envVariableName)
    __builder.put("parameterKey", parameterKey)
}

internal fun UserSecretMapping.jsonify_UserSecretMapping(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("envVariableName", envVariableName)
    __builder.put("secretKey", secretKey)
}

/**
 * Both arrays are always written, and an empty list gives an empty array. Each mapping sits in its
 * own pushValue/value block, so every element becomes a separate nested JSON object.
 */
private fun UserEnvVariablesMapping.jsonify_UserEnvVariablesMapping(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Captured because inside with(__builder) and the builder lambdas, this refers to the builder
    // rather than the mapping.
    val userEnvVariablesMapping = this
    with(__builder) {
        "parameterMappings".putArray {
            for (mapping in userEnvVariablesMapping.parameterMappings) {
                pushValue { value { mapping.jsonify_UserParameterMapping(this, __registry) } }
            }
        }
        "secretMappings".putArray {
            for (mapping in userEnvVariablesMapping.secretMappings) {
                pushValue { value { mapping.jsonify_UserSecretMapping(this, __registry) } }
            }
        }
    }
}

fun RdCreateWorkspaceRequest.jsonify_RdCreateWorkspaceRequest(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Kept as a local for the same reason: this is rebound to the builder within the blocks below.
    val request = this
    with(__builder) {
        request.cloneMode?.let { cloneMode ->
            "cloneMode".putValue { cloneMode.jsonify_RdGitCloneDepth(this, __registry) }
        }

        request.devfilePath?.let { devfilePath ->
            put("devfilePath", devfilePath)
        }

        put("ideTypeId", request.ideTypeId)

        request.ideVersion?.let { ideVersion ->
            "ideVersion".putValue {
                value { ideVersion.jsonify_SelectedIdeVersion(this, __registry) }
            }
        }

        put("instanceTypeId", request.instanceTypeId)

        // A null list omits the key entirely, while an empty list writes an empty array.
        request.paramsOverrides?.let { paramsOverrides ->
            "paramsOverrides".putArray {
                for (override in paramsOverrides) {
                    pushValue { value { override.jsonify_ParamOverride(this, __registry) } }
                }
            }
        }

        request.projectRoot?.let { projectRoot ->
            put("projectRoot", projectRoot)
        }

        "source".putValue { value { request.source?.let { source -> source.jsonify_RdWorkspaceSource(this, __registry) } } }

        request.sshEnabled?.let { sshEnabled ->
            put("sshEnabled", sshEnabled)
        }

        request.userEnvVariablesMapping?.let { userEnvVariablesMapping ->
            "userEnvVariablesMapping".putValue {
                value { userEnvVariablesMapping.jsonify_UserEnvVariablesMapping(this, __registry) }
            }
        }

        request.warmupSnapshotId?.let { warmupSnapshotId ->
            put("warmupSnapshotId", warmupSnapshotId)
        }

        put("workspaceName", request.workspaceName)
    }
}

/**
 * The arguments are passed by position, so their order must match the IdeNames constructor. Any
 * missing key makes !! throw a NullPointerException.
 */
internal suspend fun JsonElement.parse_IdeNames(context: CallContext) = IdeNames(
    asObject().get("backendFullName")!!.asValue().stringValue(),
    asObject().get("backendShortName")!!.asValue().stringValue(),
    asObject().get("clientFullName")!!.asValue().stringValue(),
    asObject().get("clientShortName")!!.asValue().stringValue(),
    asObject().get("usesSeparateClientProduct")!!.asValue().boolValue()
)
