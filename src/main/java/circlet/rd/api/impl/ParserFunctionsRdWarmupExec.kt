/*
 * Builds an Rd_WarmupExec from a JSON object by reading each field by key, passing nested values
 * to other parse_ functions with the same call context. Keys read with !! are required, so a
 * missing one throws a NullPointerException. The other keys are optional and become null when
 * absent. Nullable references are resolved through the context's registry, and the plain-argument
 * wrappers forward to the extension forms.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.aDateTime
import circlet.rd.api.warmup.Rd_WarmupExec
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

suspend fun JsonElement.parse_Rd_WarmupExec(context: CallContext): Rd_WarmupExec {
    // Arguments are positional, so their order must match the constructor's parameters. Swapping
    // same-typed strings such as ideBuild and ideVersion would compile but silently mix them up.
    // Timestamps arrive as longs and are wrapped by aDateTime.
    return Rd_WarmupExec(
        this.asObject()["id"]!!.asValue().stringValue(),
        this.asObject()["projectId"]!!.asValue().stringValue(),
        this.asObject()["vcsData"]!!.parse_RdWarmupVcsData(context),
        this.asObject()["status"]!!.parse_WarmupExecutionStatus(context),
        aDateTime(this.asObject()["startedAt"]!!.asValue().longValue()),
        ((this.asObject()["finishedAt"]?.let { it.asValue().longValue() }) ?: null)?.let { aDateTime(it) },
        this.asObject()["ideType"]!!.parse_IdeType(context),
        this.asObject()["ideBuild"]!!.asValue().stringValue(),
        this.asObject()["ideVersion"]!!.asValue().stringValue(),
        ((this.asObject()["ideQuality"]?.let { it.asValue()?.stringValue() }) ?: null),
        this.asObject()["computeTaskId"]!!.asValue().stringValue(),
        this.asObject()["trigger"]!!.parse_WarmupExecutionTrigger(context),
        this.asObject()["configurationSource"]!!.parse_RdConfigurationSource(context),
        (this.asObject()["sizeData"]?.let { it.parse_RdWarmupSizeData(context) }),
        this.asObject()["archived"]!!.asValue().boolValue(),
        ((this.asObject()["temporaryId"]?.let { it.asValue()?.stringValue() }) ?: null))
}

// Resolves a possibly missing warmup execution reference through the registry.
internal suspend fun JsonElement.parse_RefNullable_Rd_WarmupExec(context: CallContext): Ref<Rd_WarmupExec>? {
    // The registry gets the JSON, the context and a closure object, and returns a nullable ref.
    return context.registry.tryDeserializeRef(this, context, ParserFunctionsParseRefNullableRdWarmupExecClosure2)
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_Rd_WarmupExec_plain") internal suspend fun parse_Rd_WarmupExec(__value: JsonElement, context: CallContext) = __value.parse_Rd_WarmupExec(context)
@JvmName("parse_RefNullable_Rd_WarmupExec_plain") internal suspend fun parse_RefNullable_Rd_WarmupExec(__value: JsonElement, context: CallContext) = __value.parse_RefNullable_Rd_WarmupExec(context)
