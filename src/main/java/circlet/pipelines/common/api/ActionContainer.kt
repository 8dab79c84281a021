/*
 * Marks a type that carries the id of a step execution action.
 */
package circlet.pipelines.common.api

interface ActionContainer {
    val stepExecutionActionId: Long
}
