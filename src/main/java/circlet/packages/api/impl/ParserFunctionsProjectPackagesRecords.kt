/*
 * Converts three packages API types to and from a runtime.json tree. Each parse_ function reads a
 * JsonElement object key by key into a constructor call, and each jsonify_ function writes a
 * value's fields into a JsonBuilderContext. Parsers pass the CallContext on to the list parsers
 * they call, and writers pass the registry to nested writers. Required keys are asserted with !!,
 * so a missing one throws NullPointerException, while nullable keys use ?. and are left out of the
 * output when null.
 */
package circlet.packages.api.impl

import circlet.packages.api.PackagesSubscriptionFilterIn
import circlet.packages.api.ProjectPackageRepositoryConnectionsRecord
import circlet.packages.api.ProjectPackagesRecord
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * A missing namePattern key throws, while project, repository and versionPattern become null when
 * the key is absent.
 */
public suspend fun JsonElement.parse_PackagesSubscriptionFilterIn(context: CallContext): PackagesSubscriptionFilterIn = PackagesSubscriptionFilterIn(
(this.asObject()["project"])?.asValue()?.stringValue(),
(this.asObject()["repository"])?.asValue()?.stringValue(),
(this.asObject()["namePattern"]!!).parse_List_String(context),
(this.asObject()["versionPattern"])?.asValue()?.stringValue()
)

/**
 * namePattern is always written as an array, even when empty, and the nullable keys are added only
 * when set.
 */
public fun PackagesSubscriptionFilterIn.jsonify_PackagesSubscriptionFilterIn(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    with(__builder) {
        "namePattern".putArray {

            for (namePattern__value in namePattern)
            {
                push(namePattern__value)
            }
        }
    }
    project?.let { project__notnull -> __builder.put("project", project__notnull) }
    repository?.let { repository__notnull -> __builder.put("repository", repository__notnull) }
    versionPattern?.let { versionPattern__notnull -> __builder.put("versionPattern", versionPattern__notnull) }
}

/**
 * archived and temporaryId are not read here even though the writer emits them, so the constructor
 * alone decides their values after a parse.
 */
public suspend fun JsonElement.parse_ProjectPackageRepositoryConnectionsRecord(context: CallContext): ProjectPackageRepositoryConnectionsRecord = ProjectPackageRepositoryConnectionsRecord(
(this.asObject()["id"]!!.asValue().stringValue()),
(this.asObject()["arenaId"]!!.asValue().stringValue()),
(this.asObject()["connections"]!!).parse_List_PackageRepositoryConnection(context)
)

public fun ProjectPackageRepositoryConnectionsRecord.jsonify_ProjectPackageRepositoryConnectionsRecord(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    __builder.put("archived", archived)
    __builder.put("arenaId", arenaId)
    with(__builder) {
        "connections".putArray {

            for (connections__value in connections)
            {
                // Each connection becomes its own nested JSON object, built by the connection
                // writer with the same registry.
                pushValue {
                    value {
                        connections__value.jsonify_PackageRepositoryConnection(this, __registry)
                    }
                }
            }
        }
    }
    __builder.put("id", id)
    temporaryId?.let { temporaryId__notnull -> __builder.put("temporaryId", temporaryId__notnull) }
}

public suspend fun JsonElement.parse_ProjectPackagesRecord(context: CallContext): ProjectPackagesRecord = ProjectPackagesRecord(
(this.asObject()["id"]!!.asValue().stringValue()),
(this.asObject()["arenaId"]!!.asValue().stringValue()),
(this.asObject()["packages"]!!).parse_List_Ref_ProjectPackageRepository(context)
)

public fun ProjectPackagesRecord.jsonify_ProjectPackagesRecord(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    __builder.put("archived", archived)
    __builder.put("arenaId", arenaId)
    __builder.put("id", id)
    with(__builder) {
        "packages".putArray {

            for (packages__value in packages)
            {
                // Only the selector() of each reference is written, not the repository it points
                // to.
                push(packages__value.selector())
            }
        }
    }
    temporaryId?.let { temporaryId__notnull -> __builder.put("temporaryId", temporaryId__notnull) }
}
