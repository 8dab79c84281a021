/*
 * Converts JSON trees into devfile configuration objects, with parse_ParsedDevfile as the entry
 * point that picks a variant from the "className" key and hands nested fields to the helpers here.
 * Required fields are read with !! and throw when absent, while optional fields use safe calls and
 * become null. The CallContext is passed down to each helper.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.logger
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

// Parser functions that turn JSON into user parameters, editor versions and configurations,
// and parsed devfiles.
private val log: KLogger = logger<JsonElement>()

/**
 * Only "name" is required; for example {"name":"TOKEN"} yields a parameter with a null
 * description.
 */
private suspend fun JsonElement.parse_UserParameter(context: CallContext): circlet.rd.api.devconfig.UserParameter {
    return circlet.rd.api.devconfig.UserParameter(
        name = this.asObject()["name"]!!.asValue().stringValue(),
        description = this.asObject()["description"]?.asValue()?.stringValue()
    )
}

/**
 * Each array element is parsed through mapCatchWarning with this file's logger.
 */
private suspend fun JsonElement.parse_List_UserParameter(context: CallContext): List<circlet.rd.api.devconfig.UserParameter> =
    asArray()
        .mapCatchWarning(log) { it.parse_UserParameter(context) }

/**
 * An unknown or missing "className" returns null instead of throwing, unlike parse_ParsedDevfile.
 */
private suspend fun JsonElement.parse_EditorVersionNullable(context: CallContext): circlet.rd.api.devconfig.EditorVersion? {
    // A missing discriminator is a null subject, so it falls through to the else branch.
    return when (this.asObject()["className"]?.asValue()?.stringValue()) {
        "LatestOfQuality" ->
            circlet.rd.api.devconfig.EditorVersion.LatestOfQuality(
                quality = this.asObject()["quality"]!!.parse_IdeVersionQuality(
                    context
                )
            )
        "SpecificVersion" ->
            circlet.rd.api.devconfig.EditorVersion.SpecificVersion(
                versionDetails = this.asObject()["versionDetails"]!!.parse_IdeVersionDetails(
                    context
                )
            )
        "NotFound" ->
            circlet.rd.api.devconfig.EditorVersion.NotFound(message = this.asObject()["message"]!!.asValue().stringValue())
        else -> null
    }
}

/**
 * The version is null both when the "version" key is absent and when its "className" is not one of
 * the three known variants.
 */
private suspend fun JsonElement.parse_EditorConfiguration(context: CallContext): circlet.rd.api.devconfig.EditorConfiguration {
    return circlet.rd.api.devconfig.EditorConfiguration(
        type = this.asObject()["type"]!!.asValue().stringValue(),
        version = this.asObject()["version"]?.parse_EditorVersionNullable(context)
    )
}

/**
 * Both variants require "path"; the successful one also requires its name, variable and parameter
 * lists and editor configuration, while "instanceType" and "projectRoot" may be absent.
 */
internal suspend fun JsonElement.parse_ParsedDevfile(context: CallContext): circlet.rd.api.devconfig.ParsedDevfile {
    val _className = this.asObject()["className"]?.asValue()?.stringValue()
    // Each branch either returns or throws, so the when statement needs no value after it.
    when (_className) {
        "ParsedSuccessfully" ->
            return circlet.rd.api.devconfig.ParsedDevfile.ParsedSuccessfully(
                path = this.asObject()["path"]!!.asValue().stringValue(),
                name = this.asObject()["name"]!!.asValue().stringValue(),
                plainVariables = this.asObject()["plainVariables"]!!.parse_List_EnvironmentVariable(
                    context
                ),
                requiredUserParameters = this.asObject()["requiredUserParameters"]!!.parse_List_UserParameter(
                    context
                ),
                requiredUserSecrets = this.asObject()["requiredUserSecrets"]!!.parse_List_UserParameter(
                    context
                ),
                editorConfiguration = this.asObject()["editorConfiguration"]!!.parse_EditorConfiguration(
                    context
                ),
                instanceType = this.asObject()["instanceType"]?.asValue()?.stringValue(),
                projectRoot = this.asObject()["projectRoot"]?.asValue()?.stringValue()
            )
        "ParsedWithErrors" ->
            return circlet.rd.api.devconfig.ParsedDevfile.ParsedWithErrors(
                path = this.asObject()["path"]!!.asValue().stringValue(),
                errors = this.asObject()["errors"]!!.parse_List_String(
                    context
                )
            )
        // The error message tells a missing discriminator apart from an unrecognized one.
        null -> throw IllegalStateException("Class name is not found")
        else -> throw IllegalStateException("Class name is not recognized")
    }
}
