/*
 * Turns a JSON object into an RdCreateWorkspaceRequest and writes several request-related types
 * back out as JSON. The request parser reads each field by key and passes nested objects, lists
 * and enums to per-type parse helpers, so one call walks the whole tree. The jsonify functions
 * write into a builder the caller supplies. Sealed-type variants are written with a "className"
 * entry taken from the runtime class, followed by that variant's own fields.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.ParamOverride
import circlet.rd.api.RdCreateWorkspaceRequest
import circlet.rd.api.RdGitCloneDepth
import circlet.rd.api.RdWorkspaceSource
import circlet.rd.api.UserEnvVariablesMapping
import circlet.rd.api.ide.versions.SelectedIdeVersion
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

private suspend fun JsonElement.parse_UserEnvVariablesMapping(context: CallContext): UserEnvVariablesMapping = run {
    // Both lists are required here. A missing key fails at !! with a NullPointerException rather
    // than producing an empty list.
    val parameterMappings = get(this.asObject(), "parameterMappings")!!.parse_List_UserParameterMapping(context)
    val secretMappings = get(this.asObject(), "secretMappings")!!.parse_List_UserSecretMapping(context)
    UserEnvVariablesMapping(
        parameterMappings,
        secretMappings,
    )
}

// Names that match no enum constant yield null instead of throwing.
private fun JsonElement.parse_RdGitCloneDepthNullable(context: CallContext): RdGitCloneDepth? = run {
    val target = this.asValue().stringValue
    // The list of constant names is rebuilt on every call. The match is exact and case-sensitive,
    // so valueOf runs only on a name already known to exist.
    RdGitCloneDepth.values().map { it.name }.let {
        if (target in it) RdGitCloneDepth.valueOf(target) else null
    }
}

suspend fun JsonElement.parse_RdCreateWorkspaceRequest(context: CallContext): RdCreateWorkspaceRequest = run {
    // Required keys use !! and throw a NullPointerException when absent. Optional keys use ?. so
    // an absent key becomes a null property.
    val ideTypeId = get(this.asObject(), "ideTypeId")!!.asValue().stringValue
    val ideVersion = get(this.asObject(), "ideVersion")?.parse_SelectedIdeVersionNullable(context)
    val workspaceName = get(this.asObject(), "workspaceName")!!.asValue().stringValue
    val source = get(this.asObject(), "source")!!.parse_RdWorkspaceSource(context)
    val instanceTypeId = get(this.asObject(), "instanceTypeId")!!.asValue().stringValue
    val paramsOverrides = get(this.asObject(), "paramsOverrides")?.parse_ListNullable_ParamOverride(context)
    val warmupSnapshotId = get(this.asObject(), "warmupSnapshotId")?.asValue()?.stringValue
    val userEnvVariablesMapping = get(this.asObject(), "userEnvVariablesMapping")?.parse_UserEnvVariablesMapping(context)
    val devfilePath = get(this.asObject(), "devfilePath")?.asValue()?.stringValue
    val projectRoot = get(this.asObject(), "projectRoot")?.asValue()?.stringValue
    // An unrecognised clone mode name becomes null, the same result as an absent key.
    val cloneMode = get(this.asObject(), "cloneMode")?.parse_RdGitCloneDepthNullable(context)
    val sshEnabled = get(this.asObject(), "sshEnabled")?.asValue()?.boolValue
    RdCreateWorkspaceRequest(
        ideTypeId,
        ideVersion,
        workspaceName,
        source,
        instanceTypeId,
        paramsOverrides,
        warmupSnapshotId,
        userEnvVariablesMapping,
        devfilePath,
        projectRoot,
        cloneMode,
        sshEnabled,
    )
}

internal fun RdGitCloneDepth.jsonify_RdGitCloneDepth(builder: JsonValueBuilderContext, registry: ExtendableSerializationRegistry) {
    // Writes the bare constant name, which is the exact form the nullable parser above accepts
    // back.
    builder.value(name)
}

internal fun SelectedIdeVersion.jsonify_SelectedIdeVersion(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    // A Fixed variant writes "Fixed", for example. The !! throws if the runtime class has no
    // simple name.
    builder.put("className", this::class.simpleName!!)
    when (this) {
        is SelectedIdeVersion.Fixed -> {
            builder.put("build", build)
            // Null optional fields are left out entirely rather than written as JSON null.
            quality?.let {
                builder.put("quality", it)
            }
            version?.let {
                builder.put("version", it)
            }
        }
        is SelectedIdeVersion.LatestOfQuality -> {
            order?.let {
                builder.put("order", it)
            }
            // Quality is always written for this variant, while order is written only when set.
            builder.put("quality", quality)
        }
    }
}

internal fun ParamOverride.jsonify_ParamOverride(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    builder.put("key", key)
    // Writes both entries unconditionally.
    builder.put("value", value)
}

fun RdWorkspaceSource.jsonify_RdWorkspaceSource(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", this::class.simpleName!!)
    // Subtypes other than Branch and MergeRequest produce only the className entry, because the
    // else branch writes nothing.
    when (this) {
        is RdWorkspaceSource.Branch -> {
            __builder.put("branchName", branchName)
            __builder.put("repoName", repoName)
            __builder.put("revision", revision)
        }
        is RdWorkspaceSource.MergeRequest -> {
            __builder.put("number", number)
        }
        else -> {}
    }
}
