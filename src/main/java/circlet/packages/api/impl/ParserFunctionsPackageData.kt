/*
 * Converts package-listing data between JSON trees and API objects. Parse functions read required
 * keys with !!, so a missing key throws NullPointerException, while jsonify functions write each
 * field into a builder. A batch is parsed by reading its cursor and optional count, then parsing
 * its data array element by element through mapCatchWarning with the file-level logger.
 * Serialization mirrors this: it writes the data array and next, and writes totalCount only when
 * present. Smaller helpers cover string lists, an access-type enum chosen by className, and
 * profile-name and language records.
 */
package circlet.packages.api.impl

import circlet.client.api.TD_Language
import circlet.client.api.TD_ProfileName
import circlet.client.api.packages.PackageData
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.PackagesSharingAccessType
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

/**
 * The shared logger handed to mapCatchWarning by both list parsers in this file.
 */
@Suppress("LocalVariableName")
private val log: KLogger = KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)

@Suppress("LocalVariableName")
private suspend fun JsonElement.parse_PackageData(context: CallContext): circlet.client.api.packages.PackageData {
    // The type field is delegated to parse_PackageType. Every other field is a required scalar:
    // versions and updated are read as Long, the rest as strings.
    val type = this.asObject()[("type")]!!.parse_PackageType(context)
    val repository = this.asObject()[("repository")]!!.asValue().stringValue()
    val name = this.asObject()[("name")]!!.asValue().stringValue()
    val versions = this.asObject()[("versions")]!!.asValue().longValue()
    val updated = this.asObject()[("updated")]!!.asValue().longValue()
    val lastVersion = this.asObject()[("lastVersion")]!!.asValue().stringValue()
    val _result = PackageData(type = type, repository = repository, name = name, versions = versions, updated = updated, lastVersion = lastVersion)
    return _result
}

@Suppress("LocalVariableName")
private suspend fun JsonElement.parse_List_PackageData(context: CallContext): List<circlet.client.api.packages.PackageData> {
    // Each element is parsed through mapCatchWarning with the file-level log, which is created
    // with the file and so is ready before any list is parsed.
    val elements = this.asArray().mapCatchWarning(log) { value -> value.parse_PackageData(context) }
    return elements
}

@Suppress("LocalVariableName")
suspend fun JsonElement.parse_Batch_PackageData(context: CallContext): runtime.batch.Batch<circlet.client.api.packages.PackageData> {
    val next = this.asObject()[("next")]!!.asValue().stringValue()
    // Unlike next, totalCount is optional. A missing key yields null, and Batch is built with a
    // null count.
    val totalCount = this.asObject()[("totalCount")]?.let { it.asValue()?.intValue() }
    val data = this.asObject()[("data")]!!.parse_List_PackageData(context)
    val _result = Batch(next = next, totalCount = totalCount, data = data)
    return _result
}

@Suppress("LocalVariableName")
private fun circlet.client.api.packages.PackageData.jsonify_PackageData(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Keys are written in alphabetical order rather than constructor order. The parser looks
    // fields up by key, so order does not affect reading back.
    __builder.put("lastVersion", this.lastVersion)
    __builder.put("name", this.name)
    __builder.put("repository", this.repository)
    // The value block calls jsonify_PackageType only when type is non-null, because the safe call
    // skips it otherwise.
    __builder.putValue("type") { value { this@jsonify_PackageData.type?.jsonify_PackageType(this, __registry) } }
    __builder.put("updated", this.updated)
    __builder.put("versions", this.versions)
}

@Suppress("LocalVariableName")
fun runtime.batch.Batch<circlet.client.api.packages.PackageData>.jsonify_Batch_PackageData(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Each element is pushed as its own array value whose body is filled by jsonify_PackageData,
    // so list order is kept.
    __builder.putArray("data") { this@jsonify_Batch_PackageData.data.forEach { pushValue { value { it.jsonify_PackageData(this, __registry) } } } }
    __builder.put("next", this.next)
    // When totalCount is null the key is left out entirely, which matches the parser's tolerance
    // of its absence.
    this.totalCount?.let { __builder.put("totalCount", it) }
}

@Suppress("LocalVariableName")
suspend fun JsonElement.parse_List_String(context: CallContext): List<String> {
    // Each array element must be a JSON value readable as a string.
    val elements = this.asArray().mapCatchWarning(log) { value -> value.asValue().stringValue() }
    return elements
}

@Suppress("LocalVariableName")
fun List<String>.jsonify_List_String(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Writes a JSON array holding the strings in list order.
    __builder.array { this@jsonify_List_String.forEach { push(it) } }
}

@Suppress("LocalVariableName")
internal suspend fun JsonElement.parse_PackagesSharingAccessTypeNullable(context: CallContext): circlet.client.api.packages.PackagesSharingAccessType? {
    val className = this.asObject()[("className")]?.let { it.asValue()?.stringValue() }
    // Any className outside the three listed names, including a missing key, yields null instead
    // of an error. For example, {"className":"Viewer"} gives Viewer and {} gives null.
    val _result = when (className) {
        "Manager" -> PackagesSharingAccessType.Manager
        "Viewer" -> PackagesSharingAccessType.Viewer
        "Writer" -> PackagesSharingAccessType.Writer
        else -> null
    }
    return _result
}

@Suppress("LocalVariableName")
internal suspend fun JsonElement.parse_TD_ProfileName(context: CallContext): circlet.client.api.TD_ProfileName {
    // Both name parts are required strings, so a missing key throws.
    val firstName = this.asObject()[("firstName")]!!.asValue().stringValue()
    val lastName = this.asObject()[("lastName")]!!.asValue().stringValue()
    val _result = TD_ProfileName(firstName = firstName, lastName = lastName)
    return _result
}

@Suppress("LocalVariableName")
suspend fun JsonElement.parse_TD_Language(context: CallContext): circlet.client.api.TD_Language {
    // All seven fields are required strings, and each is looked up by key on the same object.
    val id = this.asObject()[("id")]!!.asValue().stringValue()
    val code = this.asObject()[("code")]!!.asValue().stringValue()
    val name = this.asObject()[("name")]!!.asValue().stringValue()
    val nativeName = this.asObject()[("nativeName")]!!.asValue().stringValue()
    val firstNameTitle = this.asObject()[("firstNameTitle")]!!.asValue().stringValue()
    val lastNameTitle = this.asObject()[("lastNameTitle")]!!.asValue().stringValue()
    val arenaId = this.asObject()[("arenaId")]!!.asValue().stringValue()
    val _result = TD_Language(id = id, code = code, name = name, nativeName = nativeName, firstNameTitle = firstNameTitle, lastNameTitle = lastNameTitle, arenaId = arenaId)
    return _result
}
