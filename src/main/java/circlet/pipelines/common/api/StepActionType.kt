/*
 * Lists the kinds of step action, each with the fixed order number that OrderedEnum requires.
 */
package circlet.pipelines.common.api

import platform.db.annotations.OrderedEnum

enum class StepActionType(override val orderNumber: Int) : OrderedEnum {
    SHELL_SCRIPT(1),
    KOTLIN_SCRIPT(2),
    DOCKER_COMPOSE(3);
}
