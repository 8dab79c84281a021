/*
 * Two suspend extension functions read the JSON object's "className" string and build the matching
 * host or container action overview variant. Every variant gets an optional displayName and a
 * required finishState. Host variants also need requirements, and ShellScript adds content,
 * location and args. Nested values go through other parse_ helpers that receive the same
 * CallContext. A missing or unexpected className stops parsing with error().
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.StepExecutionContainerActionOverviewDTOBase
import circlet.pipelines.api.StepExecutionHostActionOverviewDTOBase
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

// Parsers that turn a JSON element into the host and container step execution action overview
// DTOs, choosing the variant by the "className" field.
public suspend fun JsonElement.parse_StepExecutionHostActionOverviewDTOBase(context: CallContext): StepExecutionHostActionOverviewDTOBase {
  // If the key is absent, className is null, which later selects the "not found" error instead of
  // "not recognized".
  val className = (asObject().get("className"))?.asValue()?.stringValue()
  if (className != "ShellScript") {
    if (className != "DockerCompose") {
      if (className == "KotlinScript") {
        val displayName = (asObject().get("displayName"))?.asValue()?.stringValue()
        // The `!!` makes finishState and requirements mandatory: a missing key throws
        // NullPointerException, while a missing displayName just stays null.
        val finishState = (asObject().get("finishState")!!).parse_ExecutionStepFinishStateDTO(context)
        val requirements = (asObject().get("requirements")!!).parse_HostRequirementsDTO(context)
        return StepExecutionHostActionOverviewDTOBase.KotlinScript(displayName = displayName, finishState = finishState, requirements =
            requirements)
      } else {
        // For example, className "Gradle" gives "Class name is not recognized", and no className
        // key gives "Class name is not found"; both throw IllegalStateException.
        if (className != null) error("Class name is not recognized")
        error("Class name is not found")
      }
    }
    val displayName = (asObject().get("displayName"))?.asValue()?.stringValue()
    val finishState = (asObject().get("finishState")!!).parse_ExecutionStepFinishStateDTO(context)
    val requirements = (asObject().get("requirements")!!).parse_HostRequirementsDTO(context)
    return StepExecutionHostActionOverviewDTOBase.DockerCompose(displayName = displayName, finishState = finishState, requirements =
        requirements)
  }
  val displayName = (asObject().get("displayName"))?.asValue()?.stringValue()
  val finishState = (asObject().get("finishState")!!).parse_ExecutionStepFinishStateDTO(context)
  val requirements = (asObject().get("requirements")!!).parse_HostRequirementsDTO(context)
  // Only in ShellScript are content and location read, both optional; args is required and parsed
  // as a string list.
  val content = (asObject().get("content"))?.asValue()?.stringValue()
  val location = (asObject().get("location"))?.asValue()?.stringValue()
  val args = (asObject().get("args")!!).parse_List_String(context)
  return StepExecutionHostActionOverviewDTOBase.ShellScript(displayName = displayName, finishState = finishState, requirements =
      requirements, content = content, location = location, args = args)
}

public suspend fun JsonElement.parse_StepExecutionContainerActionOverviewDTOBase(context: CallContext): StepExecutionContainerActionOverviewDTOBase {
  val className = (asObject().get("className"))?.asValue()?.stringValue()
  if (className != "KotlinScript") {
    if (className != "ShellScript") {
      if (className != null) error("Class name is not recognized")
      error("Class name is not found")
    }
    val displayName = (asObject().get("displayName"))?.asValue()?.stringValue()
    val finishState = (asObject().get("finishState")!!).parse_ExecutionStepFinishStateDTO(context)
    val content = (asObject().get("content"))?.asValue()?.stringValue()
    val location = (asObject().get("location"))?.asValue()?.stringValue()
    val args = (asObject().get("args")!!).parse_List_String(context)
    return StepExecutionContainerActionOverviewDTOBase.ShellScript(displayName = displayName, finishState = finishState, content = content,
        location = location, args = args)
  }
  val displayName = (asObject().get("displayName"))?.asValue()?.stringValue()
  val finishState = (asObject().get("finishState")!!).parse_ExecutionStepFinishStateDTO(context)
  // KotlinScript ignores any content, location or args keys in the object.
  return StepExecutionContainerActionOverviewDTOBase.KotlinScript(displayName = displayName, finishState = finishState)
}
