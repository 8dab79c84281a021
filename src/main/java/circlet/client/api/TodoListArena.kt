/*
 * Declares the arena for to-do list records, with prefix Todl and single set to true.
 */
package circlet.client.api

import circlet.platform.api.Arena

object TodoListArena : Arena<TodoListRecord> {
    override val prefix: String = "Todl"
    override val single: Boolean = true
}
