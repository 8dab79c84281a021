/*
 * Converts workspace-related API values to and from JSON trees. Parse functions read named fields
 * from a JSON object and throw when a required field is absent. Jsonify functions write the same
 * field names through the caller's builder. WorkspaceIdentifier is polymorphic: the writer stores
 * the subclass's simple name under "className", and the parser switches on that string to pick the
 * subclass. Ref lists are written as bare selectors and read back element by element through the
 * registry.
 */
package circlet.rd.api.impl

import circlet.client.api.PR_Project
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapNotNullCatchWarning
import circlet.rd.api.PersonalWorkspacesForWidgets
import circlet.rd.api.RdGatewayConnectionInfo
import circlet.rd.api.WorkspaceIdentifier
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

/**
 * Handed to mapNotNullCatchWarning when project ref lists are parsed.
 */
private val log: KLogger = KLoggers.logger("circlet.rd.api.impl.ParserFunctions")

public suspend fun JsonElement.parse_PersonalWorkspacesForWidgets(context: CallContext): PersonalWorkspacesForWidgets {
    @Suppress("NAME_SHADOWING") val context = context
    // "refs" is required: if it is absent, the !! throws before any object is built.
    val refs = asObject()["refs"]!!.parse_List_Ref_Rd_Workspace(context)
    return PersonalWorkspacesForWidgets(refs)
}

internal suspend fun JsonElement.parse_RefNullable_PR_Project(context: CallContext): Ref<PR_Project>? {
    @Suppress("NAME_SHADOWING") val context = context
    // The registry does the ref lookup, and the result is nullable.
    return context.registry.tryDeserializeRef(this, context, ParserFunctionsParseRefNullablePRProjectClosure2)
}

public suspend fun JsonElement.parse_List_Ref_PR_Project(context: CallContext): List<Ref<PR_Project>> {
    @Suppress("NAME_SHADOWING") val context = context
    // Each array entry goes through the nullable ref parser, and the file logger is passed to the
    // list helper.
    return asArray().mapNotNullCatchWarning(log) {
        it.parse_RefNullable_PR_Project(context)
    }
}

public fun List<Ref<PR_Project>>.jsonify_List_Ref_PR_Project(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array {
        for (it in this@jsonify_List_Ref_PR_Project) {
            // Only each ref's selector is written, so parsing has to rebuild the ref from that
            // selector alone.
            push(it.selector())
        }
    }
}

public suspend fun JsonElement.parse_WorkspaceIdentifier(context: CallContext): WorkspaceIdentifier {
    @Suppress("NAME_SHADOWING") val context = context
    // If "className" is missing or is not a string value, parsing fails here, before any branch is
    // tried.
    val className = asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")
    return when (className) {
        "ByProject" -> {
            val project = asObject()["project"]!!.parse_ProjectIdentifier(context)
            // "number" is read as an int, pairing with the number put by the ByProject writer.
            val number = asObject()["number"]!!.asValue().intValue()
            WorkspaceIdentifier.ByProject(project, number)
        }
        "Id" -> {
            val id = asObject()["id"]!!.asValue().stringValue()
            WorkspaceIdentifier.Id(id)
        }
        "ExternalId" -> {
            val externalId = asObject()["externalId"]!!.asValue().stringValue()
            WorkspaceIdentifier.ExternalId(externalId)
        }
        else -> error("Class name is not recognized")
    }
}

public fun WorkspaceIdentifier.jsonify_WorkspaceIdentifier(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The simple name must match a parser branch exactly: "ByProject", "Id" or "ExternalId".
    // Renaming a subclass makes JSON written earlier fail with "Class name is not recognized".
    val className = this::class.simpleName!!
    __builder.put("className", className)
    if (this is WorkspaceIdentifier.Id) {
        __builder.put("id", this.id)
    }
    else if (this is WorkspaceIdentifier.ExternalId) {
        __builder.put("externalId", this.externalId)
    }
    else if (this is WorkspaceIdentifier.ByProject) {
        __builder.put("number", this.number)
        __builder.putValue("project") {
            value {
                // The nested identifier is written only when project is non-null.
                this@jsonify_WorkspaceIdentifier.project?.jsonify_ProjectIdentifier(this, __registry)
            }
        }
    }
}

public suspend fun JsonElement.parse_RdGatewayConnectionInfo(context: CallContext): RdGatewayConnectionInfo {
    @Suppress("NAME_SHADOWING") val context = context
    // All four fields are required strings, and each !! throws if its key is absent.
    val originalLink = asObject()["originalLink"]!!.asValue().stringValue()
    val relayLink = asObject()["relayLink"]!!.asValue().stringValue()
    val relayAuthData = asObject()["relayAuthData"]!!.asValue().stringValue()
    val version = asObject()["version"]!!.asValue().stringValue()
    return RdGatewayConnectionInfo(
        originalLink = originalLink,
        relayLink = relayLink,
        relayAuthData = relayAuthData,
        version = version
    )
}

public fun RdGatewayConnectionInfo.jsonify_RdGatewayConnectionInfo(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Keys are written in a different order than they are read. The parser looks keys up by name,
    // so the order does not matter.
    __builder.put("originalLink", this.originalLink)
    __builder.put("relayAuthData", this.relayAuthData)
    __builder.put("relayLink", this.relayLink)
    __builder.put("version", this.version)
}
