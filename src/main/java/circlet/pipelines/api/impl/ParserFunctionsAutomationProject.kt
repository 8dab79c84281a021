/*
 * Turns JSON trees into automation project settings, triggering state and credit info, and writes
 * the two file storage configs back to JSON. Each parse function reads object fields by key. A
 * required key uses `!!` and throws NullPointerException when absent, while an optional key yields
 * null. Nested values go to other parse functions: AutomationProjectState calls
 * GeneralTriggeringState, which calls the TriggeringStateAction list parser. The CallContext is
 * passed down to those calls, and the only shared state is the logger used for list parsing.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.AutomationCreditsInfoDTO
import circlet.pipelines.api.AutomationProjectConfig
import circlet.pipelines.api.AutomationProjectState
import circlet.pipelines.api.FileArtifactsConfig
import circlet.pipelines.api.FileCacheConfig
import circlet.pipelines.api.GeneralTriggeringState
import circlet.pipelines.api.JobSubscriptionType
import circlet.pipelines.api.TriggeringStateAction
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

/**
 * Logger handed to mapCatchWarning when parsing lists of actions.
 */
private val log: KLogger = KLoggers.logger("ParserFunctions")

public suspend fun JsonElement.parse_AutomationProjectConfig(
    context: CallContext
): AutomationProjectConfig = run {
    // Required key: a missing "disabledRepos" fails at `!!` before any list parsing starts.
    val disabledRepos =
            asObject()["disabledRepos"]!!.let { element ->
            element.parse_List_String(
                    context
            )
    }
    val triggeringEnabled =
            asObject()["triggeringEnabled"]!!.asValue().boolValue()
    // Optional: an absent "message" key gives a null message instead of an error.
    val message =
            asObject()["message"]?.asValue()?.stringValue()
    AutomationProjectConfig(
            disabledRepos, triggeringEnabled,
            message
    )
}

private suspend fun JsonElement.parse_TriggeringStateAction(
    context: CallContext
): TriggeringStateAction = run {
    val text = asObject()["text"]!!.asValue().stringValue()
    val url = asObject()["url"]!!.asValue().stringValue()
    TriggeringStateAction(
            text, url
    )
}

private suspend fun JsonElement.parse_List_TriggeringStateAction(
    context: CallContext
): List<TriggeringStateAction> = run {
    // Each array element is parsed through mapCatchWarning with the file logger rather than a
    // plain map.
    asArray().mapCatchWarning(log) { element ->
        element.parse_TriggeringStateAction(
                context
        )
    }
}

// Picks the subtype by the "className" discriminator.
private suspend fun JsonElement.parse_GeneralTriggeringState(
    context: CallContext
): GeneralTriggeringState = run {
    // For example, {"className":"NotAllowed","title":"t","description":"d","actions":[]} yields
    // NotAllowed("t", "d", empty list), while "Allowed" needs no other keys.
    when (asObject()["className"]?.asValue()?.stringValue()) {
        "Allowed" -> GeneralTriggeringState.Allowed
        "NotAllowed" -> {
            val title = asObject()["title"]!!.asValue().stringValue()
            val description =
                    asObject()["description"]!!.asValue().stringValue()
            // The "actions" key must be present even when there are no actions, so an empty array
            // is required rather than omitting it.
            val actions =
                    asObject()["actions"]!!.let { element ->
                        element.parse_List_TriggeringStateAction(context)
                    }
            GeneralTriggeringState.NotAllowed(
                    title, description,
                    actions
            )
        }
        // A missing discriminator and an unknown one both throw IllegalStateException through
        // error(), with different messages.
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

public suspend fun JsonElement.parse_FileArtifactsConfig(
    context: CallContext
): FileArtifactsConfig = run {
    // Both keys are required, and FileCacheConfig below is parsed with the same two keys.
    val repositoryName = asObject()["repositoryName"]!!.asValue().stringValue()
    val basePath = asObject()["basePath"]!!.asValue().stringValue()
    FileArtifactsConfig(
            repositoryName, basePath
    )
}

public suspend fun JsonElement.parse_FileCacheConfig(
    context: CallContext
): FileCacheConfig = run {
    val repositoryName = asObject()["repositoryName"]!!.asValue().stringValue()
    val basePath = asObject()["basePath"]!!.asValue().stringValue()
    FileCacheConfig(
            repositoryName, basePath
    )
}

public suspend fun JsonElement.parse_AutomationProjectState(
    context: CallContext
): AutomationProjectState = run {
    val disabledRepos =
            asObject()["disabledRepos"]!!.let { element ->
                element.parse_List_String(
                        context
                )
            }
    val triggering =
            asObject()["triggering"]!!.let { element ->
                element.parse_GeneralTriggeringState(
                        context
                )
            }
    // Unlike disabledRepos and triggering, the file artifact and cache settings are optional, and
    // an absent key leaves them null.
    val fileArtifacts =
            asObject()["fileArtifacts"]?.let { element ->
                element.parse_FileArtifactsConfig(
                        context
                )
            }
    val fileCache =
            asObject()["fileCache"]?.let { element ->
                element.parse_FileCacheConfig(
                        context
                )
            }
    AutomationProjectState(
            disabledRepos, triggering, fileArtifacts,
            fileCache
    )
}

public fun FileArtifactsConfig.jsonify_FileArtifactsConfig(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
): Unit = run {
    // Writes the two fields by key, matching the keys parse_FileArtifactsConfig reads, so the
    // output parses back to an equal pair of values.
    with(__builder) {
        put("basePath", basePath)
        put("repositoryName", repositoryName)
    }
}

public fun FileCacheConfig.jsonify_FileCacheConfig(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
): Unit = run {
    // Same key layout as the FileArtifactsConfig writer, mirroring parse_FileCacheConfig.
    with(__builder) {
        put("basePath", basePath)
        put("repositoryName", repositoryName)
    }
}

public suspend fun JsonElement.parse_AutomationCreditsInfoDTO(
    context: CallContext
): AutomationCreditsInfoDTO = run {
    val trafficLimitReached =
            asObject()["trafficLimitReached"]!!.asValue().boolValue()
    // The only optional field here, read as an int while the other three flags are required
    // booleans.
    val warningLimitReached =
            asObject()["warningLimitReached"]?.asValue()?.intValue()
    val hardLimitReached =
            asObject()["hardLimitReached"]!!.asValue().boolValue()
    val reserveLimitReached =
            asObject()["reserveLimitReached"]!!.asValue().boolValue()
    AutomationCreditsInfoDTO(
            trafficLimitReached, warningLimitReached,
            hardLimitReached, reserveLimitReached
    )
}

/**
 * Not suspending. The element itself must be a string value, and valueOf throws
 * IllegalArgumentException unless it matches a constant name exactly, including case.
 */
fun JsonElement.parse_JobSubscriptionType(context: CallContext):
        JobSubscriptionType = run { JobSubscriptionType.valueOf(asValue().stringValue()) }
