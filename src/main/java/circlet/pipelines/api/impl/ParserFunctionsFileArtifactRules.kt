/*
 * Converts JSON trees into pipeline DTOs: worker details, file stores, artifact download and
 * upload rules, and cache rules. The two public list parsers accept only arrays and pass each
 * element to a private per-type parser through mapCatchWarning with the shared logger. Nested
 * location fields go through the file-store parser. Subtypes are chosen by a "className" string,
 * and required keys are read with !!, so a missing key throws.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.pipelines.api.impl

import circlet.pipelines.api.FileArtifactRuleDTO
import circlet.pipelines.api.FileCacheRuleDTO
import circlet.pipelines.api.FileStoreDTO
import circlet.pipelines.api.FileTransferCondition
import circlet.pipelines.api.WorkerDetails
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.isArray
import runtime.json.stringValue

/**
 * The logger name is a fixed string, so it stays the same whatever JVM class name the file gets;
 * it is handed to mapCatchWarning by both list parsers.
 */
private val log: KLogger = KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

/**
 * Both id and name must be present; context is accepted but not read here.
 */
suspend fun parse_WorkerDetails(json: JsonElement, context: CallContext): WorkerDetails =
    json.let {
        WorkerDetails(
            id = it.asObject()["id"]!!.asValue().stringValue(),
            name = it.asObject()["name"]!!.asValue().stringValue()
        )
    }

private suspend fun parse_FileStoreDTO(json: JsonElement, context: CallContext): FileStoreDTO = json.let {
    // Example: {"className":"Text","value":"x"} gives Text("x"). A missing className reaches the
    // null branch, and any other string reaches the else branch.
    when (it.asObject()["className"]?.asValue()?.stringValue()) {
        "Repository" -> FileStoreDTO.Repository(it.asObject()["name"]!!.asValue().stringValue(), it.asObject()["path"]!!.asValue().stringValue())
        "Text" -> FileStoreDTO.Text(it.asObject()["value"]!!.asValue().stringValue())
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

private fun parse_FileTransferCondition(json: JsonElement, context: CallContext): FileTransferCondition = json.let {
    // valueOf matches the constant name exactly and case-sensitively, and throws
    // IllegalArgumentException for any other string.
    FileTransferCondition.valueOf(it.asValue().stringValue())
}

private suspend fun parse_FileArtifactRuleDTO(json: JsonElement, context: CallContext): FileArtifactRuleDTO = json.let {
    // Download needs location, localPath and remotePath; Upload also needs failOnMissing, archive
    // and onStatus.
    when (it.asObject()["className"]?.asValue()?.stringValue()) {
        "Download" -> FileArtifactRuleDTO.Download(
            location = it.asObject()["location"]!!.let { parse_FileStoreDTO(it, context) },
            localPath = it.asObject()["localPath"]!!.asValue().stringValue(),
            remotePath = it.asObject()["remotePath"]!!.asValue().stringValue()
        )
        "Upload" -> FileArtifactRuleDTO.Upload(
            location = it.asObject()["location"]!!.let { parse_FileStoreDTO(it, context) },
            localPath = it.asObject()["localPath"]!!.asValue().stringValue(),
            remotePath = it.asObject()["remotePath"]!!.asValue().stringValue(),
            failOnMissing = it.asObject()["failOnMissing"]!!.asValue().boolValue(),
            archive = it.asObject()["archive"]!!.asValue().boolValue(),
            onStatus = it.asObject()["onStatus"]!!.let { parse_FileTransferCondition(it, context) }
        )
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

suspend fun parse_ListNullable_FileArtifactRuleDTO(
    json: JsonElement,
    context: CallContext
): List<FileArtifactRuleDTO>? = json.let {
    when {
        // Any non-array input, such as an object or JSON null, returns null instead of throwing.
        it.isArray() -> mapCatchWarning(it.asArray(), log) { j:JsonElement -> j.let { parse_FileArtifactRuleDTO(it, context) } }
        else -> null
    }
}

private suspend fun parse_FileCacheRuleDTO(json: JsonElement, context: CallContext): FileCacheRuleDTO = json.let {
    FileCacheRuleDTO(
        location = it.asObject()["location"]!!.let { parse_FileStoreDTO(it, context) },
        localPath = it.asObject()["localPath"]!!.asValue().stringValue(),
        storeKey = it.asObject()["storeKey"]!!.asValue().stringValue(),
        restoreKeys = it.asObject()["restoreKeys"]!!.let { it.parse_Collection_String(context) }
    )
}

suspend fun parse_ListNullable_FileCacheRuleDTO(
    json: JsonElement,
    context: CallContext
): List<FileCacheRuleDTO>? = json.let {
    when {
        // As with the artifact rules, non-array input yields null.
        it.isArray() -> mapCatchWarning(it.asArray(), log) { j:JsonElement -> j.let { parse_FileCacheRuleDTO(it, context) } }
        else -> null
    }
}
