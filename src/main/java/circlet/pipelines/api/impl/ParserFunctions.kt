/*
 * Converts JSON trees into pipeline API types, and writes ProjectIdentifier, Branch and String
 * back out to JSON. Types with subclasses are tagged with a "className" field:
 * jsonify_ProjectIdentifier writes the subclass simple name there, and the parsers branch on that
 * value. List parsers run each array element through its element parser inside mapCatchWarning,
 * using the shared logger. Required fields are read with !!, so a missing key throws. Optional
 * fields are read with safe calls and become null when absent.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.pipelines.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.pipelines.api.CheckoutRepositoryDTO
import circlet.pipelines.api.DeclaredParameterDTO
import circlet.pipelines.api.TextParameterOptionsDTO
import circlet.pipelines.types.Branch
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Shared logger, passed to mapCatchWarning by both list parsers.
 */
private val log: KLogger = KLoggers.logger()

// circlet.client.api.ProjectIdentifier
suspend fun JsonElement.parse_ProjectIdentifier(context: CallContext): ProjectIdentifier {
    // Safe calls turn an absent "className" into null, so it reaches the "not found" branch
    // instead of throwing a NullPointerException.
    val className = this.asObject()["className"]?.asValue()?.stringValue()

    return when (className) {
        "Id" -> {
            // "id" is required for the Id variant; if it is absent, !! throws before any object is
            // built.
            val id = this.asObject()["id"]!!.asValue().stringValue()
            ProjectIdentifier.Id(
                id = id
            )
        }
        "Key" -> {
            val key = this.asObject()["key"]!!.asValue().stringValue()
            ProjectIdentifier.Key(
                key = key
            )
        }
        // error() throws IllegalStateException, so a missing or unknown tag fails the whole parse
        // rather than returning a default.
        null -> {
            error("Class name is not found")
        }
        else -> {
            error("Class name is not recognized")
        }
    }
}

fun ProjectIdentifier.jsonify_ProjectIdentifier(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime simple name, for example "Id" for ProjectIdentifier.Id, is exactly the tag
    // parse_ProjectIdentifier matches, so a value written here parses back to the same variant.
    __builder.put("className", this::class.simpleName!!)
    when (this) {
        is ProjectIdentifier.Id -> {
            __builder.put("id", id)
        }
        is ProjectIdentifier.Key -> {
            __builder.put("key", key)
        }
    }
}

// kotlin.String
fun JsonElement.parse_String(context: CallContext): String {
    return this.asValue().stringValue()
}

fun String.jsonify_String(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    return __builder.value(this)
}

// circlet.pipelines.types.Branch
suspend fun JsonElement.parse_Branch(context: CallContext): Branch {
    // "branchName" is the only field and is required.
    val branchName = this.asObject()["branchName"]!!.asValue().stringValue()
    return Branch(
        branchName = branchName
    )
}

fun Branch.jsonify_Branch(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("branchName", branchName)
}

// kotlin.collections.List<kotlin.String>
suspend fun JsonElement.parse_List_String(context: CallContext): List<String> {
    // Each element must be a JSON value holding a string; the whole array is mapped through
    // mapCatchWarning with the file logger.
    val deserialized = this.asArray().mapCatchWarning(log) { el ->
        el.asValue().stringValue()
    }
    return deserialized
}

// circlet.pipelines.api.TextParameterOptionsDTO
private suspend fun JsonElement.parse_TextParameterOptionsDTO(context: CallContext): TextParameterOptionsDTO {
    // "values", "allowMultiple" and "valueSeparator" are all required here, although the enclosing
    // "options" object itself is optional.
    val values = this.asObject()["values"]!!.parse_List_String(context)
    val allowMultiple = this.asObject()["allowMultiple"]!!.asValue().boolValue()
    val valueSeparator = this.asObject()["valueSeparator"]!!.asValue().stringValue()
    return TextParameterOptionsDTO(
        values = values,
        allowMultiple = allowMultiple,
        valueSeparator = valueSeparator
    )
}

// circlet.pipelines.api.DeclaredParameterDTO
private suspend fun JsonElement.parse_DeclaredParameterDTO(context: CallContext): DeclaredParameterDTO {
    // This uses the same tag scheme as ProjectIdentifier, but the tags are the full subclass names
    // "SecretDeclaredParameterDTO" and "TextDeclaredParameterDTO".
    val className = this.asObject()["className"]?.asValue()?.stringValue()
    return when (className) {
        "SecretDeclaredParameterDTO" -> {
            val name = this.asObject()["name"]!!.asValue().stringValue()
            // "value" and "description" may be absent, and absence yields null.
            val value = this.asObject()["value"]?.asValue()?.stringValue()
            val description = this.asObject()["description"]?.asValue()?.stringValue()
            // Secret parameters require "allowCustomRunOverride" and "requiresValue". Text
            // parameters require "multiline" instead of "requiresValue".
            val allowCustomRunOverride = this.asObject()["allowCustomRunOverride"]!!.asValue().boolValue()
            val requiresValue = this.asObject()["requiresValue"]!!.asValue().boolValue()
            DeclaredParameterDTO.SecretDeclaredParameterDTO(
                name = name,
                value = value,
                description = description,
                allowCustomRunOverride = allowCustomRunOverride,
                requiresValue = requiresValue
            )
        }
        "TextDeclaredParameterDTO" -> {
            val name = this.asObject()["name"]!!.asValue().stringValue()
            val value = this.asObject()["value"]?.asValue()?.stringValue()
            val description = this.asObject()["description"]?.asValue()?.stringValue()
            // "options" is parsed only when the key exists; otherwise the text parameter gets null
            // options.
            val options = this.asObject()["options"]?.parse_TextParameterOptionsDTO(context)
            val multiline = this.asObject()["multiline"]!!.asValue().boolValue()
            val allowCustomRunOverride = this.asObject()["allowCustomRunOverride"]!!.asValue().boolValue()
            DeclaredParameterDTO.TextDeclaredParameterDTO(
                name = name,
                value = value,
                description = description,
                options = options,
                multiline = multiline,
                allowCustomRunOverride = allowCustomRunOverride
            )
        }
        null -> {
            error("Class name is not found")
        }
        else -> {
            error("Class name is not recognized")
        }
    }
}

// kotlin.collections.List<circlet.pipelines.api.DeclaredParameterDTO>
suspend fun JsonElement.parse_List_DeclaredParameterDTO(context: CallContext): List<DeclaredParameterDTO> {
    // Each element goes through the private tagged parser, so an element with a missing or unknown
    // "className" raises an error inside this mapping.
    val deserialized = this.asArray().mapCatchWarning(log) { el ->
        el.parse_DeclaredParameterDTO(context)
    }
    return deserialized
}

// circlet.pipelines.api.CheckoutRepositoryDTO
suspend fun JsonElement.parse_CheckoutRepositoryDTO(context: CallContext): CheckoutRepositoryDTO {
    // Both "name" and "cloneDir" are required strings; a missing key throws.
    val name = this.asObject()["name"]!!.asValue().stringValue()
    val cloneDir = this.asObject()["cloneDir"]!!.asValue().stringValue()
    return CheckoutRepositoryDTO(
        name = name,
        cloneDir = cloneDir
    )
}
