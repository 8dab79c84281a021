/*
 * Reads a CurrentJobRevisionDTO from a JSON object and writes checkout repositories and declared
 * parameters into a JSON builder. Parsing reads each constructor argument by key. branch,
 * declaredParameters and additionalCheckoutRepositories must be present, while the other fields
 * become null when missing. Writing always emits a className tag first, then the fields of the
 * matching parameter subtype, skipping null optional values.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.CheckoutRepositoryDTO
import circlet.pipelines.api.CurrentJobRevisionDTO
import circlet.pipelines.api.DeclaredParameterDTO
import circlet.pipelines.api.TextParameterOptionsDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.isArray
import runtime.json.stringValue

/**
 * Handed to mapCatchWarning when the list of checkout repositories is parsed.
 */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")
suspend fun parse_CurrentJobRevisionDTO(json: JsonElement, context: CallContext): CurrentJobRevisionDTO {
    return CurrentJobRevisionDTO(
        json.asObject().get("revisionId")?.let{it.asValue()}?.let{it.stringValue()},
        run {
            // The !! throws if the key is missing, so a revision without a branch fails to parse
            // instead of yielding null.
            val json = json.asObject().get("branch")!!
            json.asValue().stringValue()
        },
        run {
            val json = json.asObject().get("declaredParameters")!!
            json.parse_List_DeclaredParameterDTO(context)
        },
        json.asObject().get("repoCheckoutEnabled")?.let{it.asValue()}?.let{it.boolValue()},
        run {
            val json = json.asObject().get("additionalCheckoutRepositories")!!
            json.parse_List_String(context)
        },
        json.asObject().get("additionalCheckoutRepositories2")?.let{
            parse_ListNullable_CheckoutRepositoryDTO(it, context)
        },
        json.asObject().get("order")?.let{it.asValue()}?.let{it.intValue()}
    )
}
// Returns null when the element is not an array.
private suspend fun parse_ListNullable_CheckoutRepositoryDTO(json: JsonElement, context: CallContext): List<CheckoutRepositoryDTO>? {
    return json.takeIf { it.isArray() }?.let { it.asArray() }
        ?.mapCatchWarning(log) { it.parse_CheckoutRepositoryDTO(context) }
}
fun CheckoutRepositoryDTO.jsonify_CheckoutRepositoryDTO(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry)  {
    builder.put("cloneDir", cloneDir)
    builder.put("name", name)
}
private fun TextParameterOptionsDTO.jsonify_TextParameterOptionsDTO(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry)  {
    builder.put("allowMultiple", allowMultiple)
    builder.put("valueSeparator", valueSeparator)
    // Values are pushed in list order, so the JSON array keeps the order of the list.
    builder.run {
        "values".putArray { values.forEach { push(it) } }
    }
}
fun DeclaredParameterDTO.jsonify_DeclaredParameterDTO(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry)  {
    // The class name tells the two subtypes apart, for example "TextDeclaredParameterDTO". The !!
    // fails for a class without a simple name, such as an anonymous class.
    builder.put("className", this::class.simpleName!!)
    when(this) {
        is DeclaredParameterDTO.SecretDeclaredParameterDTO -> {
            builder.put("allowCustomRunOverride", allowCustomRunOverride)
            // Null description and value are left out, so a missing key stands for null.
            description?.let { builder.put("description", it ) }
            builder.put("name", name)
            builder.put("requiresValue", requiresValue)
            value?.let { builder.put("value", it ) }
        }
        is DeclaredParameterDTO.TextDeclaredParameterDTO -> {
            builder.put("allowCustomRunOverride", allowCustomRunOverride)
            description?.let { builder.put("description", it ) }
            builder.put("multiline", multiline)
            builder.put("name", name)
            // Options are written as a nested object through the text options writer above, which
            // is only written when options is non-null.
            options?.let {
                builder.run {
                    "options".putValue {
                        value { it.jsonify_TextParameterOptionsDTO(this, registry) }
                    }
                }
            }
            value?.let { builder.put("value", it ) }
        }
    }
}
