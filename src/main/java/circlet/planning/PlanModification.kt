/*
 * Describes edits to a hierarchical plan of items as a closed set of serializable commands: adding
 * items, editing their text, toggling them done, deleting them, undoing a deletion and moving
 * them. Each command refers to items by id, and any of those ids may be a temporary one.
 * replaceTempId lets a caller rewrite a queued command once a temporary id is swapped for another.
 * It returns a new command, or null when the command does not mention that id.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class PlanModification {
    /**
     * Returns a new command in which one field equal to tempId now holds newId, or null when no
     * field matches. Fields are checked in declaration order and only the first match is replaced,
     * so a command holding tempId in two fields needs a second call.
     */
    abstract fun replaceTempId(tempId: String, newId: String): PlanModification?

    // items
    data class AddNewItem(val temporaryId: String, val targetParentId: String, val afterItemId: String?, val text: String) : PlanModification() {
        override fun replaceTempId(tempId: String, newId: String): PlanModification? {
            // The id this command introduces must not be the one being replaced; that case throws
            // instead of returning a copy.
            if (temporaryId == tempId) {
                throw IllegalStateException()
            }
            // Example: AddNewItem("t1", "t2", "t2", "x") with tempId "t2" becomes AddNewItem("t1",
            // newId, "t2", "x"), because the afterItemId check is never reached.
            if (targetParentId == tempId) {
                return this.copy(targetParentId = newId)
            }
            if (afterItemId == tempId) {
                return this.copy(afterItemId = newId)
            }
            return null
        }
    }

    class EditItemText(val id: String, val text: String) : PlanModification() {
        override fun replaceTempId(tempId: String, newId: String): EditItemText? {
            return if (id == tempId) {
                EditItemText(newId, text)
            } else {
                null
            }
        }
    }

    class ToggleItemDone(val id: String, val done: Boolean) : PlanModification() {
        override fun replaceTempId(tempId: String, newId: String): ToggleItemDone? {
            return if (id == tempId) {
                ToggleItemDone(newId, done)
            } else {
                null
            }
        }
    }

    class DeleteItem(val id: String) : PlanModification() {
        override fun replaceTempId(tempId: String, newId: String): DeleteItem? {
            return if (id == tempId) {
                DeleteItem(newId)
            } else {
                null
            }
        }
    }

    class UndoDeleteItem(val id: String) : PlanModification() {
        override fun replaceTempId(tempId: String, newId: String): UndoDeleteItem? {
            return if (id == tempId) {
                UndoDeleteItem(newId)
            } else {
                null
            }
        }
    }

    class MoveItemUp(val id: String, val targetParentId: String) : PlanModification() {
        override fun replaceTempId(tempId: String, newId: String): PlanModification? {
            return if (id == tempId) {
                MoveItemUp(newId, targetParentId)
            } else if (targetParentId == tempId) {
                MoveItemUp(id, newId)
            } else {
                null
            }
        }
    }

    class MoveItemDown(val id: String, val targetParentId: String) : PlanModification() {
        override fun replaceTempId(tempId: String, newId: String): PlanModification? {
            return if (id == tempId) {
                MoveItemDown(newId, targetParentId)
            } else if (targetParentId == tempId) {
                MoveItemDown(id, newId)
            } else {
                null
            }
        }
    }

    class MoveItemLeft(val id: String, val afterItemId: String) : PlanModification() {
        override fun replaceTempId(tempId: String, newId: String): MoveItemLeft? {
            return if (id == tempId) {
                MoveItemLeft(newId, afterItemId)
            } else if (afterItemId == tempId) {
                MoveItemLeft(id, newId)
            } else {
                null
            }
        }
    }

    /**
     * Carries only the moved item's id, so only that id can be rewritten.
     */
    class MoveItemRight(val id: String) : PlanModification() {
        override fun replaceTempId(tempId: String, newId: String): MoveItemRight? {
            return if (id == tempId) {
                MoveItemRight(newId)
            } else {
                null
            }
        }
    }


    /**
     * Checks id, then parentId, then afterItemId; a null afterItemId never equals a String tempId,
     * so it stays null.
     */
    class MoveItem(val id: String, val parentId: String, val afterItemId: String?) : PlanModification() {
        override fun replaceTempId(tempId: String, newId: String): MoveItem? {
            return if (id == tempId) {
                MoveItem(newId, parentId, afterItemId)
            } else if (parentId == tempId) {
                MoveItem(id, newId, afterItemId)
            } else if (afterItemId == tempId) {
                MoveItem(id, parentId, newId)
            } else {
                null
            }
        }
    }


}
