/*
 * Serializes a pipeline trigger DTO into a JSON builder by hand, choosing the fields by the
 * trigger's concrete subtype. The unqualified type name goes in first as className. Each listed
 * branch then writes that subtype's own fields, a commitDetails object and triggerTime. Nested
 * values go to the jsonify_ helpers for commit details and repositories, which receive the same
 * registry.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.CodeReviewClosedTriggerDTO
import circlet.pipelines.api.CodeReviewOpenedTriggerDTO
import circlet.pipelines.api.GitBranchDeletedTriggerDTO
import circlet.pipelines.api.GitPushTriggerDTO
import circlet.pipelines.api.ManualTriggerDTO
import circlet.pipelines.api.SafeMergeTriggerDTO
import circlet.pipelines.api.ScheduleTriggerDTO
import circlet.pipelines.api.TriggerDTO
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

// Writes the trigger's class name, its fields and its commit details into the JSON builder.
// Nested objects are always written, left empty when the value is null.
fun TriggerDTO.jsonify_TriggerDTO(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    // simpleName is null for anonymous classes, so the !! throws for those; for named ones it is
    // the bare class name without package, e.g. GitPushTriggerDTO.
    val className = this::class.simpleName!!
    builder.put("className", className)
    // The when is used as a statement, so a TriggerDTO subtype not listed here gets only its
    // className, with no commitDetails or triggerTime.
    when (val dto = this) {
        is ScheduleTriggerDTO -> {
            with(builder.putContext("commitDetails")) {
                value {
                    dto.commitDetails?.jsonify_TriggerCommitDetailsDTO(this, registry)
                }
            }
            builder.put("triggerTime", dto.triggerTime)
        }
        is GitPushTriggerDTO -> {
            builder.put("branch", dto.branch)
            builder.put("commit", dto.commit)
            builder.put("repoName", dto.repoName)
            with(builder.putContext("repository")) {
                value {
                    // The repository is nested the same way as commitDetails, handing the inner
                    // context to the RepositoryInProject helper.
                    dto.repository?.jsonify_RepositoryInProject(this, registry)
                }
            }
            with(builder.putContext("commitDetails")) {
                value {
                    dto.commitDetails?.jsonify_TriggerCommitDetailsDTO(this, registry)
                }
            }
            builder.put("triggerTime", dto.triggerTime)
        }
        is ManualTriggerDTO -> {
            // Scalar optionals differ from the nested objects: a null serviceName or userId leaves
            // the key out entirely rather than writing a null value.
            dto.serviceName?.let { builder.put("serviceName", it) }
            dto.userId?.let { builder.put("userId", it) }
            with(builder.putContext("commitDetails")) {
                value {
                    dto.commitDetails?.jsonify_TriggerCommitDetailsDTO(this, registry)
                }
            }
            builder.put("triggerTime", dto.triggerTime)
        }
        is CodeReviewOpenedTriggerDTO -> {
            builder.put("reviewId", dto.reviewId)
            with(builder.putContext("commitDetails")) {
                value {
                    dto.commitDetails?.jsonify_TriggerCommitDetailsDTO(this, registry)
                }
            }
            builder.put("triggerTime", dto.triggerTime)
        }
        is CodeReviewClosedTriggerDTO -> {
            builder.put("reviewId", dto.reviewId)
            with(builder.putContext("commitDetails")) {
                value {
                    dto.commitDetails?.jsonify_TriggerCommitDetailsDTO(this, registry)
                }
            }
            builder.put("triggerTime", dto.triggerTime)
        }
        is GitBranchDeletedTriggerDTO -> {
            // Branches are pushed in list order, and an empty list still produces the branches key
            // with an empty array.
            builder.putArray("branches") {
                dto.branches.forEach { push(it) }
            }
            with(builder.putContext("commitDetails")) {
                value {
                    dto.commitDetails?.jsonify_TriggerCommitDetailsDTO(this, registry)
                }
            }
            builder.put("triggerTime", dto.triggerTime)
        }
        is SafeMergeTriggerDTO -> {
            // operation follows the same omit-when-null rule as serviceName and userId, so a
            // safe-merge trigger may carry any subset of the three.
            dto.operation?.let { builder.put("operation", it) }
            dto.serviceName?.let { builder.put("serviceName", it) }
            dto.userId?.let { builder.put("userId", it) }
            with(builder.putContext("commitDetails")) {
                value {
                    dto.commitDetails?.jsonify_TriggerCommitDetailsDTO(this, registry)
                }
            }
            builder.put("triggerTime", dto.triggerTime)
        }
    }
}
