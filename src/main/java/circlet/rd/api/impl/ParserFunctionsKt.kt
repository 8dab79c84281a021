/*
 * Turns JSON elements into API objects for workspace VCS data, workspace resources and profile
 * languages, with one suspend parser per type that takes a CallContext. Each parser reads fields
 * by key from the element as an object. Keys read with !! are required and throw when absent. Keys
 * read with ?. give null when absent. Nested values go through their own parsers: a profile
 * language calls the name and language-reference parsers, and the list parser calls the
 * profile-language parser for each element.
 */
package circlet.rd.api.impl

import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
private val log: KLogger = libraries.klogging.KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)

/**
 * The required fields are repositories, repoName, branchName, revision and
 * containsNotPushedChanges. Only a missing mergeRequestNumber gives null. The repository array
 * goes to parse_List_RdRepository with the same context.
 */
suspend fun runtime.json.JsonElement.parse_RdWorkspaceVcsData(context: circlet.platform.api.CallContext): circlet.rd.api.RdWorkspaceVcsData =
    circlet.rd.api.RdWorkspaceVcsData(
        repositories = asObject()["repositories"]!!.parse_List_RdRepository(context),
        mergeRequestNumber = asObject()["mergeRequestNumber"]?.asValue()?.intValue(),
        repoName = asObject()["repoName"]!!.asValue().stringValue(),
        branchName = asObject()["branchName"]!!.asValue().stringValue(),
        revision = asObject()["revision"]!!.asValue().stringValue(),
        containsNotPushedChanges = asObject()["containsNotPushedChanges"]!!.asValue().boolValue(),
    )

internal suspend fun runtime.json.JsonElement.parse_RdWorkspaceResources(context: circlet.platform.api.CallContext): circlet.rd.api.RdWorkspaceResources {
    // The arguments are positional, so they must stay in the constructor's order: milliCpus,
    // memoryMb, volumeGb. All three are required integers.
    return circlet.rd.api.RdWorkspaceResources(
        asObject()["milliCpus"]!!.asValue().intValue(),
        asObject()["memoryMb"]!!.asValue().intValue(),
        asObject()["volumeGb"]!!.asValue().intValue(),
    )
}

internal suspend fun runtime.json.JsonElement.parse_TD_ProfileName(context: circlet.platform.api.CallContext): circlet.client.api.TD_ProfileName =
    circlet.client.api.TD_ProfileName(
        firstName = asObject()["firstName"]!!.asValue().stringValue(),
        lastName = asObject()["lastName"]!!.asValue().stringValue(),
    )

/**
 * All seven fields are required strings, and any missing key throws before the object is built.
 */
suspend fun runtime.json.JsonElement.parse_TD_Language(context: circlet.platform.api.CallContext): circlet.client.api.TD_Language =
    circlet.client.api.TD_Language(
        id = asObject()["id"]!!.asValue().stringValue(),
        code = asObject()["code"]!!.asValue().stringValue(),
        name = asObject()["name"]!!.asValue().stringValue(),
        nativeName = asObject()["nativeName"]!!.asValue().stringValue(),
        firstNameTitle = asObject()["firstNameTitle"]!!.asValue().stringValue(),
        lastNameTitle = asObject()["lastNameTitle"]!!.asValue().stringValue(),
        arenaId = asObject()["arenaId"]!!.asValue().stringValue(),
    )

/**
 * Reads no fields itself; the whole element and the context go to the registry's deserializeRef
 * together with ParserFunctionsParseRefTDLanguageClosure2.
 */
suspend fun runtime.json.JsonElement.parse_Ref_TD_Language(context: circlet.platform.api.CallContext): circlet.platform.api.Ref<circlet.client.api.TD_Language> =
    context.registry.deserializeRef(
        this,
        context,
        ParserFunctionsParseRefTDLanguageClosure2
    )

/**
 * Only language is required; name and languageCode become null when absent. A throw here, such as
 * for a missing language, reaches the list parser, which handles that element alone.
 */
private suspend fun runtime.json.JsonElement.parse_TD_ProfileLanguage(context: circlet.platform.api.CallContext): circlet.client.api.TD_ProfileLanguage =
    circlet.client.api.TD_ProfileLanguage(
        name = asObject()["name"]?.parse_TD_ProfileName(context),
        language = asObject()["language"]!!.parse_Ref_TD_Language(context),
        languageCode = asObject()["languageCode"]?.asValue()?.stringValue(),
    )

/**
 * Entries are mapped through mapCatchWarning with the file logger, so a bad element is handled
 * there instead of failing the whole list.
 */
internal suspend fun runtime.json.JsonElement.parse_List_TD_ProfileLanguage(context: circlet.platform.api.CallContext) =
    asArray().mapCatchWarning(log) { it.parse_TD_ProfileLanguage(context) }

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_RdWorkspaceVcsData_plain") internal suspend fun parse_RdWorkspaceVcsData(__value: runtime.json.JsonElement, context: circlet.platform.api.CallContext) = __value.parse_RdWorkspaceVcsData(context)
/**
 * Plain form of parse_TD_Language, forwarding to the extension just as the line above does.
 */
@JvmName("parse_TD_Language_plain") internal suspend fun parse_TD_Language(__value: runtime.json.JsonElement, context: circlet.platform.api.CallContext) = __value.parse_TD_Language(context)
