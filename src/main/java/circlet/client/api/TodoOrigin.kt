package circlet.client.api

/**
 * Where a to-do item was created from: the to-do list itself or a reminder set on a message.
 */
enum class TodoOrigin {
    TODO_LIST,
    /**
     * Set for items created from a reminder on a message.
     */
    REMIND_ME
}
