/*
 * Four object cases of one sealed type, so a when over them can be exhaustive.
 */
package circlet.pipelines.api

/**
 * Why a run failed.
 */
sealed class FailureConditionDTO

object TimeOutDTO : FailureConditionDTO()

object NonZeroExitCodeDTO : FailureConditionDTO()

object TestFailedDTO : FailureConditionDTO()

object OutOfMemoryDTO : FailureConditionDTO()
