/*
 * Lists the kinds of change a checklist document can record, each with a sort position and a
 * grouping flag.
 */
package circlet.planning

import circlet.client.api.DocumentContentChangeType
import platform.db.annotations.OrderedEnum

enum class ChecklistDocumentChangeType(
    override val orderNumber: Int,
    override val canBeGrouped: Boolean = false
) : DocumentContentChangeType, OrderedEnum {
    /**
     * MIGRATE sorts before UPDATE (-2 versus 0), and neither can be grouped because both keep the
     * false default.
     */
    MIGRATE(-2),
    UPDATE(0)
}
