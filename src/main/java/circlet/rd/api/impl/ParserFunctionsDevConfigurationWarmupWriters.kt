/*
 * Writes dev-configuration requests and warmup settings as Jackson JSON trees through
 * JsonBuilderContext. Optional fields that are null are left out, and lists become arrays. Each
 * nested object is built as a fresh ObjectNode with its own builder and then handed back through
 * its context's nodeSetter. Warmup serialization calls the trigger function once for each trigger.
 */
package circlet.rd.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.ide.versions.PreferredIdeVersion
import circlet.rd.api.spaceport.DevConfigurationWarmup
import circlet.rd.api.spaceport.DevConfigurationWarmupTriggers
import circlet.rd.api.spaceport.RdCreateDevConfigurationIde
import circlet.rd.api.spaceport.RdSetDevConfigurationRepoConnection
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext

internal fun RdCreateDevConfigurationIde.jsonify_RdCreateDevConfigurationIde(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    __builder.put("typeId", typeId)
    // The version key appears only when a version is set, and it holds the PreferredIdeVersion
    // fields as a nested object.
    version?.let { ideVersion: PreferredIdeVersion ->
        val versionContext = __builder.putContext("version")
        val versionNode: ObjectNode = versionContext.factory.objectNode()
        val versionBuilder = JsonBuilderContext(versionNode, versionContext.factory, versionContext.mapper)
        versionBuilder.run {
            ideVersion.jsonify_PreferredIdeVersion(versionBuilder, __registry)
        }
        // The nested node is built in full first and then passed to nodeSetter, so it is stored
        // under the slot that putContext reserved.
        versionContext.nodeSetter(versionNode)
        Unit
    }
    val vmOptionsNode: ArrayNode = __builder.__factory.arrayNode()
    // The array is attached before it is filled, and Jackson nodes are mutable, so the later
    // pushes still show up in the output. An empty vmOptions list still writes an empty array.
    __builder.__node.set<ArrayNode>("vmOptions", vmOptionsNode)
    val vmOptionsValue = JsonArrayBuilderContext(vmOptionsNode, __builder.__factory, __builder.__mapper)
    for (x in vmOptions) {
        vmOptionsValue.push(x)
    }
}
internal fun RdSetDevConfigurationRepoConnection.jsonify_RdSetDevConfigurationRepoConnection(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    // A null defaultBranch leaves the key out, but externalRepoId is always written.
    defaultBranch?.let { branch ->
        __builder.put("defaultBranch", branch)
        Unit
    }
    __builder.put("externalRepoId", externalRepoId)
}
fun DevConfigurationWarmupTriggers.jsonify_DevConfigurationWarmupTriggers(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    // The simple class name tells which trigger subtype was written
    val className = this::class.simpleName!!
    __builder.put("className", className)
    // Only Cron adds a field, so any other subtype writes only className.
    when (this) {
        is DevConfigurationWarmupTriggers.Cron -> {
            __builder.put("expression", expression)
        }
    }
    Unit
}
internal fun DevConfigurationWarmup.jsonify_DevConfigurationWarmup(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    __builder.put("indexing", indexing)
    // A null script is left out, while indexing, timeoutMs and triggers are always written.
    script?.let { warmupScript ->
        __builder.put("script", warmupScript)
        Unit
    }

    __builder.put("timeoutMs", timeoutMs)
    val triggersNode: ArrayNode = __builder.__factory.arrayNode()
    __builder.__node.set<ArrayNode>("triggers", triggersNode)
    val triggersValue = JsonArrayBuilderContext(triggersNode, __builder.__factory, __builder.__mapper)
    // Each trigger becomes its own object in list order. For example, two Cron triggers give two
    // objects, each with className and expression.
    for (x in triggers) {
        val triggerContext = triggersValue.pushContext()
        val triggerNode: ObjectNode = triggerContext.factory.objectNode()
        val triggerBuilder = JsonBuilderContext(triggerNode, triggerContext.factory, triggerContext.mapper)
        triggerBuilder.run {
            x.jsonify_DevConfigurationWarmupTriggers(triggerBuilder, __registry)
        }
        triggerContext.nodeSetter(triggerNode)
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_DevConfigurationWarmupTriggers_plain") internal fun jsonify_DevConfigurationWarmupTriggers(__value: DevConfigurationWarmupTriggers, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_DevConfigurationWarmupTriggers(__builder, __registry)
