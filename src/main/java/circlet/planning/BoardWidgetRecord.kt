/*
 * Defines the API-serialized widget record tied to a board, with optional widget data and an
 * optional from/to date range. The board reference and data are marked @NotHttpApi. The arenaId
 * defaults to the widget arena's fixed prefix rather than a per-record value.
 */
package circlet.planning

import circlet.platform.api.ExtRecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class BoardWidgetRecord(override val id: String,
                        override val archived: Boolean,
                        @NotHttpApi val board: Ref<BoardRecord>,
                        @NotHttpApi val data: BoardWidgetData?,
                        val from: KotlinXDate?,
                        val to: KotlinXDate?,
                        override val arenaId: String = BoardWidgetArena.prefix,
) : ExtRecord<BoardRecord> {
    /**
     * Fixed at null for every widget record and cannot be set through the constructor.
     */
    override val temporaryId: String? = null
}
