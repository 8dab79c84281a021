/*
 * Converts repository and workspace models to JSON and parses workspace state filters and client
 * download links from JSON. The jsonify functions write fields into a builder and call each other
 * for nested values: a workspace preview writes its VCS data, the VCS data writes each repository
 * into an array, and each repository writes its status through jsonify_RdRepositoryStatus. The
 * parsers read from a JsonElement. Enum values are looked up by constant name. Download link lists
 * go through mapCatchWarning with this file's logger. Optional fields are written only when they
 * are non-null.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.ClientDownloadLink
import circlet.rd.api.ClientDownloadLinks
import circlet.rd.api.Platform
import circlet.rd.api.RdRepository
import circlet.rd.api.RdWorkspacePreview
import circlet.rd.api.RdWorkspaceStateFilter
import circlet.rd.api.RdWorkspaceVcsData
import libraries.klogging.KLogger
import libraries.klogging.logger
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

fun RdRepository.jsonify_RdRepository(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class's simple name records which subtype was written, so DeletedRepository,
    // ExternalRepository and SpaceRepository can be told apart; `!!` throws for classes with no
    // simple name, such as anonymous ones.
    __builder.put("className", this::class.simpleName!!)
    when (this) {
        is RdRepository.DeletedRepository -> {
            // A null name or status leaves its key out entirely instead of writing a JSON null.
            name?.let { __builder.put("name", it) }
            status?.let { __builder.putValue("status") { value { it.jsonify_RdRepositoryStatus(this, __registry) } } }
        }
        is RdRepository.ExternalRepository -> {
            accessUrl?.let { __builder.put("accessUrl", it) }

            // Unlike accessUrl, name is written for every external repository without a null
            // check.
            __builder.put("name", name)
            status?.let { __builder.putValue("status") { value { it.jsonify_RdRepositoryStatus(this, __registry) } } }
        }
        is RdRepository.SpaceRepository -> {
            __builder.put("name", name)
            status?.let { __builder.putValue("status") { value { it.jsonify_RdRepositoryStatus(this, __registry) } } }
        }
    }
}

fun RdWorkspaceVcsData.jsonify_RdWorkspaceVcsData(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("branchName", branchName)
    __builder.put("containsNotPushedChanges", containsNotPushedChanges)
    mergeRequestNumber?.let { __builder.put("mergeRequestNumber", it) }
    __builder.put("repoName", repoName)
    // Each repository becomes its own nested object in list order; an empty list still writes an
    // empty "repositories" array.
    __builder.putArray("repositories") {
        for (repo in this@jsonify_RdWorkspaceVcsData.repositories) {
            pushValue {
                value {
                    repo.jsonify_RdRepository(this, __registry)
                }
            }
        }
    }
    __builder.put("revision", revision)
}

fun RdWorkspacePreview.jsonify_RdWorkspacePreview(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("id", id)
    __builder.put("name", name)
    __builder.put("number", number)
    // The project is stored as its selector value, not as a nested object.
    __builder.put("project", project.selector())
    vcsData?.let { __builder.putValue("vcsData") { value { it.jsonify_RdWorkspaceVcsData(this, __registry) } } }
}

/**
 * valueOf needs an exact constant name and throws IllegalArgumentException otherwise, for example
 * on a lowercase spelling.
 */
fun JsonElement.parse_RdWorkspaceStateFilter(context: CallContext): RdWorkspaceStateFilter = RdWorkspaceStateFilter.valueOf(asValue().stringValue())

fun RdWorkspaceStateFilter.jsonify_RdWorkspaceStateFilter(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(name)
}

/**
 * This logger is handed to mapCatchWarning and is named after the registry class.
 */
private val log: KLogger = logger<ExtendableSerializationRegistry>()

private fun JsonElement.parse_Platform(context: CallContext): Platform =
    Platform.valueOf(asValue().stringValue())

/**
 * Both the "url" and "platform" keys must be present, or `!!` throws a NullPointerException.
 */
private suspend fun JsonElement.parse_ClientDownloadLink(context: CallContext): ClientDownloadLink =
    ClientDownloadLink(
        url = asObject().get("url")!!.asValue().stringValue(),
        platform = asObject().get("platform")!!.parse_Platform(context),
    )

/**
 * Each array element is parsed with parse_ClientDownloadLink inside mapCatchWarning, which also
 * receives this file's logger.
 */
private suspend fun JsonElement.parse_List_ClientDownloadLink(context: CallContext): List<ClientDownloadLink> =
    asArray().mapCatchWarning(log) { it.parse_ClientDownloadLink(context) }

/**
 * "links" is required and `!!` throws when it is missing, while "fallbackUrl" and
 * "downloadUrlsTitle" become null when absent.
 */
internal suspend fun JsonElement.parse_ClientDownloadLinks(context: CallContext): ClientDownloadLinks =
    ClientDownloadLinks(
        links = asObject().get("links")!!.parse_List_ClientDownloadLink(context),
        fallbackUrl = asObject().get("fallbackUrl")?.asValue()?.stringValue(),
        downloadUrlsTitle = asObject().get("downloadUrlsTitle")?.asValue()?.stringValue()
    )

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_RdRepository_plain") internal fun jsonify_RdRepository(__value: RdRepository, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdRepository(__builder, __registry)
@JvmName("jsonify_RdWorkspaceVcsData_plain") internal fun jsonify_RdWorkspaceVcsData(__value: RdWorkspaceVcsData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdWorkspaceVcsData(__builder, __registry)
