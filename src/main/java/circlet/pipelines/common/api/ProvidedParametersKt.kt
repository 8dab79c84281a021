/*
 * Maps each code review action, opened or closed, to its matching trigger type.
 */
package circlet.pipelines.common.api

val ProvidedParameters.CodeReviewAction.triggerType
    get() = when (this) {
        ProvidedParameters.CodeReviewAction.OPENED -> ProvidedParameters.TriggerType.CODE_REVIEW_OPENED
        ProvidedParameters.CodeReviewAction.CLOSED -> ProvidedParameters.TriggerType.CODE_REVIEW_CLOSED
    }
