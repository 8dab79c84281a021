/*
 * Turns JSON elements into job-execution values: KMod old/new pairs of job status, failure
 * condition lists, principals and timestamps, plus git checkout records and lists of them. Each
 * KMod parser looks up the "old" and "new" fields of an object and parses each one through the
 * matching element parser. A missing field leaves that side null. List parsers accept only arrays
 * and map their items through mapCatchWarning with the shared logger.
 */
package circlet.pipelines.api.impl

import circlet.client.api.CPrincipal
import circlet.pipelines.api.subscriptions.GitCheckout
import circlet.pipelines.api.subscriptions.JobExecutionStatus
import circlet.pipelines.common.api.FailureConditionType
import circlet.platform.api.CallContext
import circlet.platform.api.KMod
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.aDateTime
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
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Passed to every mapCatchWarning call in this file.
 */
private val log: KLogger = KLoggers.logger("ParserFunctions")

suspend fun JsonElement.parse_KMod_JobExecutionStatus(context: CallContext): KMod<JobExecutionStatus> {
    // The lookup and ?.let yield null for a missing key, so a change with only one side present
    // still builds a KMod.
    val old = this.asObject()["old"]?.let { j -> j.parse_JobExecutionStatusNullable(context) }
    val new = this.asObject()["new"]?.let { j -> j.parse_JobExecutionStatusNullable(context) }
    return KMod(old, new)
}

private fun JsonElement.parse_FailureConditionType(context: CallContext): FailureConditionType {
    val str = this.asValue().stringValue()
    // Enum valueOf throws IllegalArgumentException unless the string matches a constant name
    // exactly, case included.
    return FailureConditionType.valueOf(str)
}

private suspend fun JsonElement.parse_ListNullable_FailureConditionType(
    context: CallContext
): List<FailureConditionType>? {
    // Any element that is not an array, such as a JSON null, yields a null list rather than an
    // error.
    val obj = if (this.isArray()) this.asArray() else null
    return obj?.mapCatchWarning(log) { p -> p.parse_FailureConditionType(context) }
}

suspend fun JsonElement.parse_KMod_List_FailureConditionType(
    context: CallContext
): KMod<List<FailureConditionType>> {
    val old = this.asObject()["old"]?.let { j -> j.parse_ListNullable_FailureConditionType(context) }
    val new = this.asObject()["new"]?.let { j -> j.parse_ListNullable_FailureConditionType(context) }
    return KMod(old, new)
}

suspend fun JsonElement.parse_KMod_CPrincipal(context: CallContext): KMod<CPrincipal> {
    val old = this.asObject()["old"]?.let { j -> j.parse_CPrincipal(context) }
    val new = this.asObject()["new"]?.let { j -> j.parse_CPrincipal(context) }
    return KMod(old, new)
}

suspend fun JsonElement.parse_KMod_ADateTime(context: CallContext): KMod<KotlinXDateTime> {
    // Each side is read as a long and converted with aDateTime.
    val old = this.asObject()["old"]?.let { j -> j.asValue().longValue().aDateTime() }
    val new = this.asObject()["new"]?.let { j -> j.asValue().longValue().aDateTime() }
    return KMod(old, new)
}

suspend fun JsonElement.parse_GitCheckout(context: CallContext): GitCheckout {
    // isDefault, name, ref and commit are required, and !! throws NullPointerException when one is
    // absent. cloneDir may be missing and stays null.
    val isDefault = this.asObject()["isDefault"]!!.asValue().boolValue()
    val name = this.asObject()["name"]!!.asValue().stringValue()
    val cloneDir = this.asObject()["cloneDir"]?.asValue()?.stringValue()
    val ref = this.asObject()["ref"]!!.asValue().stringValue()
    val commit = this.asObject()["commit"]!!.asValue().stringValue()
    return GitCheckout(isDefault, name, cloneDir, ref, commit)
}

suspend fun JsonElement.parse_ListNullable_GitCheckout(context: CallContext): List<GitCheckout>? {
    val obj = if (this.isArray()) this.asArray() else null
    return obj?.mapCatchWarning(log) { p -> p.parse_GitCheckout(context) }
}
