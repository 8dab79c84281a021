/*
 * Converts pipeline worker API values between JSON trees and Kotlin objects. WorkerScopeFilter and
 * WorkerSortOrder subclasses are written with a "className" key holding the Kotlin simple class
 * name, and the parsers switch on that same key, so renaming a subclass changes the wire format.
 * List writers create an array node, push one child context per element and then attach the
 * finished array to the parent through nodeSetter. Parsers pass their CallContext down to nested
 * parsers, and a missing required key or an unknown class name ends in an exception.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.VersionStatus
import circlet.pipelines.api.WorkerScopeFilter
import circlet.pipelines.api.WorkerSortOrder
import circlet.pipelines.common.api.WorkerOSType
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.batch.Batch
import runtime.json.JsonArrayBuilderContext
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
 * Used only by list parsing, which hands it to mapCatchWarning.
 */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

fun List<WorkerOSType>.jsonify_List_WorkerOSType(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    val arrayNode = __builder.factory.arrayNode()
    val builder = JsonArrayBuilderContext(arrayNode, __builder.factory, __builder.mapper)
    // Each element writes into its own context pushed onto the shared array builder.
    forEach { element -> element.jsonify_WorkerOSType(builder.pushContext(), __registry) }
    __builder.nodeSetter(arrayNode)
}

fun JsonElement.parse_VersionStatus(
    context: CallContext
): VersionStatus =
    asValue().stringValue().let {
        // Enum valueOf matches the exact, case-sensitive constant name and throws
        // IllegalArgumentException for anything else.
        VersionStatus.valueOf(it)
    }

fun VersionStatus.jsonify_VersionStatus(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // Writes the constant name, which is the form parse_VersionStatus reads back.
    __builder.value(name)
}

private suspend fun JsonElement.parse_WorkerScopeFilter(
    context: CallContext
): WorkerScopeFilter {
    // A missing key or a non-string value path yields null, which selects the "Class name is not
    // found" branch below.
    val className = asObject()["className"]?.asValue()?.stringValue()
    return when (className) {
        "OrganizationOnly" -> WorkerScopeFilter.OrganizationOnly
        "Project" -> {
            // "project" is required on read. The writer always emits it, as an empty object when
            // project is null.
            val project =  (asObject()["project"]!!).let { it.parse_ProjectIdentifier(context) }
            WorkerScopeFilter.Project(project)
        }
        null -> kotlin.error("Class name is not found")
        else -> kotlin.error("Class name is not recognized")
    }
}

suspend fun JsonElement.parse_List_WorkerScopeFilter(context: CallContext): List<WorkerScopeFilter>? {
    return asArray().mapCatchWarning(log) { it.parse_WorkerScopeFilter(context) }
}

fun WorkerScopeFilter.jsonify_WorkerScopeFilter(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // The simple class name must stay equal to the strings matched in parse_WorkerScopeFilter, or
    // written values cannot be read back.
    val className = this::class.simpleName!!
    __builder.put("className", className)
    when (this) {
        is WorkerScopeFilter.OrganizationOnly -> {
            // do nothing
        }
        is WorkerScopeFilter.Project -> {
            val projectBuilder = __builder.putContext("project")

            // The nested object is filled in its own node and only attached under "project" at the
            // end.
            val objectNode = projectBuilder.factory.objectNode()
            val builder = JsonBuilderContext(objectNode, projectBuilder.factory, projectBuilder.mapper)

            project?.let {
                it.jsonify_ProjectIdentifier(
                    builder,
                    __registry
                )
            }
            projectBuilder.nodeSetter(objectNode)
        }
    }
}

fun List<WorkerScopeFilter>.jsonify_List_WorkerScopeFilter(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    val arrayNode = __builder.factory.arrayNode()
    val builder = JsonArrayBuilderContext(arrayNode, __builder.factory, __builder.mapper)
    forEach { element ->
        val objectBuilder = builder.pushContext()

        // Each element gets a fresh object node because jsonify_WorkerScopeFilter writes keys into
        // an object context, not a value slot.
        val objectNode = objectBuilder.factory.objectNode()
        val objectBuilderContext = JsonBuilderContext(objectNode, objectBuilder.factory, objectBuilder.mapper)

        element.jsonify_WorkerScopeFilter(
            objectBuilderContext,
            __registry
        )
        objectBuilder.nodeSetter(objectNode)
    }
    __builder.nodeSetter(arrayNode)
}

suspend fun JsonElement.parse_WorkerSortOrder(
    context: CallContext
): WorkerSortOrder {
    val className = asObject()["className"]?.asValue()?.stringValue()
    return when (className) {
        "AccessTime" -> {
            // "sort" is required on read even though the writer may leave its value unset.
            val sort =  (asObject()["sort"]!!).let { it.parse_SortOrderType(context) }
            WorkerSortOrder.AccessTime(sort)
        }
        "Name" -> {
            val sort =  (asObject()["sort"]!!).let { it.parse_SortOrderType(context) }
            WorkerSortOrder.Name(sort)
        }
        null -> kotlin.error("Class name is not found")
        else -> kotlin.error("Class name is not recognized")
    }
}

fun WorkerSortOrder.jsonify_WorkerSortOrder(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    val className = this::class.simpleName!!
    __builder.put("className", className)
    when (this) {
        is WorkerSortOrder.AccessTime -> {
            // The "sort" key is written even when there is no sort value
            val sortBuilder = __builder.putContext("sort")
            sort?.jsonify_SortOrderType(
                sortBuilder,
                __registry
            )
        }
        is WorkerSortOrder.Name -> {
            val sortBuilder = __builder.putContext("sort")
            // As in AccessTime, the key exists even when sort is null.
            sort?.jsonify_SortOrderType(
                sortBuilder,
                __registry
            )
        }
    }
}

suspend fun JsonElement.parse_Batch_String(
    context: CallContext
): Batch<String> {
    // "next" and "data" are required and fail with NullPointerException when absent. A missing
    // "totalCount" becomes null.
    return Batch(
            next = (asObject()["next"]!!).let { it.asValue().stringValue() },
            totalCount = (asObject()["totalCount"])?.asValue()?.intValue(),
            data = (asObject()["data"]!!).let { it.parse_List_String(context) }
        )
}
