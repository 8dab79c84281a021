/*
 * Lists the kinds of document metadata change with their stored order numbers. Only UPDATE may be
 * grouped, and MIGRATE and SKIP sort below it.
 */
package circlet.client.api

import platform.db.annotations.OrderedEnum

enum class DocumentMetaChangeType(override val orderNumber: Int,
                                  override val canBeGrouped: Boolean = false) : OrderedEnum, DocumentChangeType {
    MIGRATE(-2),
    SKIP(-1),
    UPDATE(0, canBeGrouped = true),
    CREATE(1),
    RESTORE(2),
    ARCHIVE(3),
    UNARCHIVE(4),
    PUBLISH(5),
    UNPUBLISH(6),
    COPY(7),
    MOVE(8),
    DELETE(9)
}
