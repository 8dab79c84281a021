package circlet.pipelines.common.api

import platform.db.annotations.OrderedEnum

/**
 * Lists the step kinds, each with the fixed order number that OrderedEnum requires.
 */
enum class StepType(override val orderNumber: Int) : OrderedEnum {

    CONTAINER(0),
    DOCKER_COMPOSE(1),
    HOST(2)
}
