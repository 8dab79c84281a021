/*
 * Builds one of three step execution overview variants from a JSON object, choosing the variant by
 * its "className" string and reading each constructor argument from the key of the same name.
 * Nested values are handed to other parse_ helpers along with the same CallContext. The two file
 * annotations place this function in a JVM class named ParserFunctionsKt, which other files with
 * the same annotations also contribute to.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.pipelines.api.impl

import circlet.pipelines.api.StepExecutionOverviewDTOBase
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

// Parses a step execution overview JSON element into the matching StepExecutionOverviewDTOBase subclass,
// chosen by its className.
suspend fun JsonElement.parse_StepExecutionOverviewDTOBase(context: CallContext): StepExecutionOverviewDTOBase {
    // If the "className" key is absent, this fails with an IllegalStateException whose message is
    // "Class name is not found", before any other key is read.
    val className = asObject().get("className")?.asValue()?.stringValue() ?: error("Class name is not found")
    // Matching is exact and case-sensitive, so a value such as "host" falls to the else branch and
    // throws IllegalStateException instead of producing a variant.
    return when (className) {
        "Host" ->
            with(this) {
                // Keys read with !! are required, so a missing environment, finishState or
                // requirements throws a NullPointerException. Keys read with ?. or ?.let become
                // null when absent. Only this Host branch reads requirements.
                StepExecutionOverviewDTOBase.Host(
                    displayName = asObject().get("displayName")?.asValue()?.stringValue(),
                    environment = asObject().get("environment")!!.parse_List_Pair_String_String(context),
                    finishState = asObject().get("finishState")!!.parse_ExecutionStepFinishStateDTO(context),
                    workerDetails = asObject().get("workerDetails")?.let { parse_WorkerDetails(it, context) },
                    requirements = asObject().get("requirements")!!.parse_HostRequirementsDTO(context),
                    fileArtifactDetails = asObject().get("fileArtifactDetails")?.let { parse_ListNullable_FileArtifactRuleDTO(it, context) },
                    fileCacheDetails = asObject().get("fileCacheDetails")?.let { parse_ListNullable_FileCacheRuleDTO(it, context) }
                )
            }

        "DockerCompose" ->
            with(this) {
                // Same reading rules as Host, but no requirements key is read, so one present in
                // the JSON is ignored.
                StepExecutionOverviewDTOBase.DockerCompose(
                    displayName = asObject().get("displayName")?.asValue()?.stringValue(),
                    environment = asObject().get("environment")!!.parse_List_Pair_String_String(context),
                    finishState = asObject().get("finishState")!!.parse_ExecutionStepFinishStateDTO(context),
                    workerDetails = asObject().get("workerDetails")?.let { parse_WorkerDetails(it, context) },
                    fileArtifactDetails = asObject().get("fileArtifactDetails")?.let { parse_ListNullable_FileArtifactRuleDTO(it, context) },
                    fileCacheDetails = asObject().get("fileCacheDetails")?.let { parse_ListNullable_FileCacheRuleDTO(it, context) }
                )
            }

        "Container" ->
            with(this) {
                // The image and args keys are required here, while entryPoint and the two
                // formatted requirement strings may be absent. The formatted strings are copied as
                // text and never parsed into numbers.
                StepExecutionOverviewDTOBase.Container(
                    displayName = asObject().get("displayName")?.asValue()?.stringValue(),
                    image = asObject().get("image")!!.asValue().stringValue(),
                    environment = asObject().get("environment")!!.parse_List_Pair_String_String(context),
                    args = asObject().get("args")!!.parse_List_String(context),
                    entryPoint = asObject().get("entryPoint")?.asValue()?.stringValue(),
                    finishState = asObject().get("finishState")!!.parse_ExecutionStepFinishStateDTO(context),
                    workerDetails = asObject().get("workerDetails")?.let { parse_WorkerDetails(it, context) },
                    fileArtifactDetails = asObject().get("fileArtifactDetails")?.let { parse_ListNullable_FileArtifactRuleDTO(it, context) },
                    fileCacheDetails = asObject().get("fileCacheDetails")?.let { parse_ListNullable_FileCacheRuleDTO(it, context) },
                    formattedMemoryMbRequirement = asObject().get("formattedMemoryMbRequirement")?.asValue()?.stringValue(),
                    formattedCpuMillisRequirement = asObject().get("formattedCpuMillisRequirement")?.asValue()?.stringValue()
                )
            }

        else ->
            error("Class name is not recognized")
    }
}
