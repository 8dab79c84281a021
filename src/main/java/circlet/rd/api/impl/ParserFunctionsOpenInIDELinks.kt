/*
 * Converts open-in-IDE links and preferred IDE versions between their model objects and the JSON
 * element tree. Parse functions read fields from an object element and use !! on required keys, so
 * a missing key throws. Jsonify functions write into a builder context, leave out null optional
 * fields, and pass the registry down to nested calls. Preferred versions are polymorphic: the
 * writer stores the runtime class's simple name under "className", and the parser switches on that
 * name to pick the subclass.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.ClientDownloadLink
import circlet.rd.api.ClientDownloadLinks
import circlet.rd.api.OpenInIDELinks
import circlet.rd.api.Platform
import circlet.rd.api.ide.versions.IdeVersionQuality
import circlet.rd.api.ide.versions.PreferredIdeVersion
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Used only by the list parser below, which hands it to mapCatchWarning.
 */
private val log: KLogger = KLoggers.logger("ParserFunctions")

suspend fun JsonElement.parse_OpenInIDELinks(context: CallContext): OpenInIDELinks {
    // A missing "redirectUrl" key gives null. "downloadUrls" is required, and its absence throws
    // through !!.
    return OpenInIDELinks(asObject()["redirectUrl"]?.asValue()?.stringValue(),
        asObject()["downloadUrls"]!!.parse_ClientDownloadLinks(context)
    )
}

private fun Platform.jsonify_Platform(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The platform is written as a bare string value taken from its name.
    __builder.value(name)
}

private fun ClientDownloadLink.jsonify_ClientDownloadLink(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The "platform" context is opened before the null check, so a null platform writes nothing
    // into it.
    __builder.putContext("platform").let { jsonBuilder -> platform?.jsonify_Platform(jsonBuilder, __registry) }
    __builder.put("url", url)
}

private fun ClientDownloadLinks.jsonify_ClientDownloadLinks(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Null optional fields are left out entirely rather than written as JSON null.
    downloadUrlsTitle?.let { __builder.put("downloadUrlsTitle", it) }
    fallbackUrl?.let { __builder.put("fallbackUrl", it) }
    with(__builder) {
        "links".putArray {
            // The labelled receiver is needed because `this` inside putArray is the builder. Links
            // are written in list order, one object each.
            this@jsonify_ClientDownloadLinks.links.forEach { link ->
                pushValue {
                    value { link.jsonify_ClientDownloadLink(this, __registry) }
                }
            }
        }
    }
}

fun OpenInIDELinks.jsonify_OpenInIDELinks(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // `this` inside the value lambda is the nested builder, hence the label to reach the links
    // object.
    __builder.putContext("downloadUrls").value { this@jsonify_OpenInIDELinks.downloadUrls?.jsonify_ClientDownloadLinks(this, __registry) }
    redirectUrl?.let { __builder.put("redirectUrl", it) }
}

suspend fun JsonElement.parse_PreferredIdeVersion(context: CallContext): PreferredIdeVersion {
    // "className" holds the simple name of the subclass to build
    return when (asObject()["className"]?.asValue()?.stringValue()) {
        "Fixed" -> PreferredIdeVersion.Fixed(
            version = asObject()["version"]!!.asValue().stringValue(),
            quality = asObject()["quality"]!!.parse_IdeVersionQuality(context)
        )
        "LatestOfQuality" -> PreferredIdeVersion.LatestOfQuality(
            minimumQuality = asObject()["minimumQuality"]!!.parse_IdeVersionQuality(context)
        )
        // A missing discriminator and an unknown one fail with different messages. For example,
        // {"className":"LatestOfQuality","minimumQuality":{...}} builds LatestOfQuality.
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

internal fun IdeVersionQuality.jsonify_IdeVersionQuality(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // A quality is written as its name and order pair.
    __builder.put("name", name)
    __builder.put("order", order)
}

fun PreferredIdeVersion.jsonify_PreferredIdeVersion(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The simple name gives "Fixed" or "LatestOfQuality", which match the parser's branches. The
    // !! throws for a class that has no simple name.
    __builder.put("className", this::class.simpleName!!)
    when (this) {
        is PreferredIdeVersion.Fixed -> {
            __builder.putContext("quality").value { this@jsonify_PreferredIdeVersion.quality?.jsonify_IdeVersionQuality(this, __registry) }
            __builder.put("version", this.version)
        }
        is PreferredIdeVersion.LatestOfQuality -> {
            __builder.putContext("minimumQuality").value { this@jsonify_PreferredIdeVersion.minimumQuality?.jsonify_IdeVersionQuality(this, __registry) }
        }
    }
}

suspend fun JsonElement.parse_List_IdeVersionQuality(context: CallContext): List<IdeVersionQuality> {
    // Each array element is parsed separately through mapCatchWarning, using the file's logger.
    return asArray().mapCatchWarning(log) { it.parse_IdeVersionQuality(context) }
}
