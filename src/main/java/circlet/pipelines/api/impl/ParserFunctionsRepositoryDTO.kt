/*
 * Builds repository, profile-name, language and profile-language values from JSON trees, reading
 * each field by key from the element viewed as an object. Each list parser maps every array item
 * through its single-item parser using mapCatchWarning and this file's logger. Language references
 * go through the call context's registry, with parse_TD_Language passed in as the way to build the
 * value. Every parser receives the CallContext so nested parsers can use it.
 */
package circlet.pipelines.api.impl

import circlet.client.api.TD_Language
import circlet.client.api.TD_ProfileLanguage
import circlet.client.api.TD_ProfileName
import circlet.pipelines.api.RepositoryDTO
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

/**
 * Shared by both list parsers, which hand it to mapCatchWarning.
 */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

suspend fun JsonElement.parse_RepositoryDTO(
    context: CallContext,
): RepositoryDTO {
    // Each key read with !! throws a NullPointerException when absent, so only cloneDir may be
    // missing and becomes null; repository is handed whole to parse_RepositoryInProject.
    return RepositoryDTO(
        isDefaultRepository = asObject().get("isDefaultRepository")!!.asValue().boolValue(),
        name = asObject().get("name")!!.asValue().stringValue(),
        repository = asObject().get("repository")!!.let { it.parse_RepositoryInProject(context) },
        cloneDir = asObject().get("cloneDir")?.asValue()?.stringValue(),
        branch = asObject().get("branch")!!.asValue().stringValue(),
        commit = asObject().get("commit")!!.asValue().stringValue(),
        changesFromExclude = asObject().get("changesFromExclude")!!.asValue().stringValue(),
        changesCount = asObject().get("changesCount")!!.asValue().intValue(),
    )
}

suspend fun JsonElement.parse_List_RepositoryDTO(context: CallContext): List<RepositoryDTO> {
    // Items are parsed in array order with the same context.
    return asArray().mapCatchWarning(log) { item: JsonElement ->
        item.parse_RepositoryDTO(context)
    }
}

suspend fun JsonElement.parse_TD_ProfileName(
    context: CallContext,
): TD_ProfileName {
    return TD_ProfileName(
        firstName = asObject().get("firstName")!!.asValue().stringValue(),
        lastName = asObject().get("lastName")!!.asValue().stringValue(),
    )
}

suspend fun JsonElement.parse_TD_Language(
    context: CallContext,
): TD_Language {
    return TD_Language(
        id = asObject().get("id")!!.asValue().stringValue(),
        code = asObject().get("code")!!.asValue().stringValue(),
        name = asObject().get("name")!!.asValue().stringValue(),
        nativeName = asObject().get("nativeName")!!.asValue().stringValue(),
        firstNameTitle = asObject().get("firstNameTitle")!!.asValue().stringValue(),
        lastNameTitle = asObject().get("lastNameTitle")!!.asValue().stringValue(),
        arenaId = asObject().get("arenaId")!!.asValue().stringValue(),
    )
}

suspend fun JsonElement.parse_Ref_TD_Language(
    context: CallContext,
): Ref<TD_Language> {
    // The registry receives this element, the context and parse_TD_Language, and returns a Ref
    // rather than a built TD_Language.
    return context.registry.deserializeRef<TD_Language>(this, context, JsonElement::parse_TD_Language)
}

/**
 * Only the list parser below reaches this; name and languageCode may be missing and give null,
 * while a missing language key throws.
 */
private suspend fun JsonElement.parse_TD_ProfileLanguage(
    context: CallContext,
): TD_ProfileLanguage {
    return TD_ProfileLanguage(
        name = asObject().get("name")?.let { it.parse_TD_ProfileName(context) },
        language = asObject().get("language")!!.let { it.parse_Ref_TD_Language(context) },
        languageCode = asObject().get("languageCode")?.asValue()?.stringValue(),
    )
}

suspend fun JsonElement.parse_List_TD_ProfileLanguage(context: CallContext): List<TD_ProfileLanguage> {
    // Mirrors parse_List_RepositoryDTO, swapping in the profile-language item parser.
    return asArray().mapCatchWarning(log) { item: JsonElement ->
        item.parse_TD_ProfileLanguage(context)
    }
}
