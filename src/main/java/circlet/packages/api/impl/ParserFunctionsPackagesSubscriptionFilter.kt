/*
 * Extension functions that convert package-related values to and from JSON. The jsonify functions
 * write an object's fields into a JsonBuilderContext, and the parse function reads a
 * PackagesSubscriptionFilter back from a JsonElement using a CallContext. Nullable fields are
 * written only when set, and references are written as their selector(). Nested values are handed
 * to their own jsonify or parse functions, with the same registry or context passed along.
 */
package circlet.packages.api.impl

import circlet.client.api.PR_Project
import circlet.client.api.packages.UpdatePackageRepositoryAccessIn
import circlet.packages.api.PackageNotification
import circlet.packages.api.PackagesSubscriptionFilter
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * A null list leaves its key out entirely, but an empty list still writes an empty array. Each
 * item goes to its own jsonify function with the same registry.
 */
fun UpdatePackageRepositoryAccessIn.jsonify_UpdatePackageRepositoryAccessIn(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    addAccessTo?.let { addAccessToSavedValue ->
        with(__builder) {
            "addAccessTo".putArray {
                addAccessToSavedValue.forEach { addAccessToItem ->
                    pushValue {
                        value {
                            addAccessToItem.jsonify_PackagesAccessRecipientIdentifier(this, __registry)
                        }
                    }
                }
            }
        }
    }
    removeAccessFrom?.let { removeAccessFromSavedValue ->
        with(__builder) {
            "removeAccessFrom".putArray {
                removeAccessFromSavedValue.forEach { removeAccessFromItem ->
                    pushValue {
                        value {
                            removeAccessFromItem.jsonify_PermissionsRecipientIdentifier(this, __registry)
                        }
                    }
                }
            }
        }
    }
    restricted?.let { restrictedSavedValue ->
        __builder.put("restricted", restrictedSavedValue)
    }
}

/**
 * archived, arenaId, id, name, repository, stable and vulnerabilities are always written.
 * preRelease and temporaryId appear only when non-null, so a reader must treat their absence as
 * null.
 */
fun PackageNotification.jsonify_PackageNotification(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("archived", archived)
    __builder.put("arenaId", arenaId)
    __builder.put("id", id)
    __builder.put("name", name)
    preRelease?.let { preReleaseSavedValue ->
        __builder.put("preRelease", preReleaseSavedValue)
    }
    __builder.put("repository", repository.selector())
    __builder.put("stable", stable)
    temporaryId?.let { temporaryIdSavedValue ->
        __builder.put("temporaryId", temporaryIdSavedValue)
    }
    __builder.put("vulnerabilities", vulnerabilities)
}

/**
 * The result comes from the registry's tryDeserializeRef with a fixed closure object, and may be
 * null.
 */
private suspend fun JsonElement.parse_RefNullable_PR_Project(context: CallContext): Ref<PR_Project>? {
    return context.registry.tryDeserializeRef(this, context, ParserFunctionsParseRefNullablePRProjectClosure2)
}

/**
 * If project, repository or versionPattern is missing or null, the field becomes null. If
 * namePattern is missing, the !! throws a NullPointerException, so callers must always supply it.
 */
suspend fun JsonElement.parse_PackagesSubscriptionFilter(context: CallContext): PackagesSubscriptionFilter {
    val project: Ref<PR_Project>? = asObject().get("project")?.parse_RefNullable_PR_Project(context)
    val repository = asObject().get("repository")?.parse_RefNullable_ProjectPackageRepository(context)
    val namePattern: List<String> = asObject().get("namePattern")!!.parse_List_String(context)
    val versionPattern: String? = asObject().get("versionPattern")?.asValue()?.stringValue()
    return PackagesSubscriptionFilter(project = project, repository = repository, namePattern = namePattern, versionPattern = versionPattern)
}

/**
 * namePattern is written even when empty, which keeps the output readable by the parse function
 * above, since that function requires the key. The other fields are skipped when null.
 */
fun PackagesSubscriptionFilter.jsonify_PackagesSubscriptionFilter(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        "namePattern".putArray {
            namePattern.forEach { namePatternItem ->
                push(namePatternItem)
            }
        }
    }
    project?.let { projectSavedValue ->
        __builder.put("project", projectSavedValue.selector())
    }
    repository?.let { repositorySavedValue ->
        __builder.put("repository", repositorySavedValue.selector())
    }
    versionPattern?.let { versionPatternSavedValue ->
        __builder.put("versionPattern", versionPatternSavedValue)
    }
}
