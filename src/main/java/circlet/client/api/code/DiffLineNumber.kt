/*
 * Identifies a diff line by number and side, and converts it to and from a "SIDE:number" string
 * and a JSON object with number and type fields.
 */
package circlet.client.api.code

import runtime.json.JsonObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.jsonObjectNode
import runtime.json.stringValue

data class DiffLineNumber(
    val number: Int,
    val type: Side
) {
    /**
     * tryParse reads this format back, e.g. NEW:12.
     */
    override fun toString(): String {
        return "$type:$number"
    }

    companion object {
        fun old(number: Int) =
            DiffLineNumber(number, Side.OLD)

        fun new(number: Int) =
            DiffLineNumber(number, Side.NEW)

        /**
         * Throws if either field is missing or if type is not a Side name.
         */
        fun fromJson(json: JsonObject) =
            DiffLineNumber(
                json["number"]!!.asValue().intValue(),
                Side.valueOf(json["type"]!!.asValue().stringValue())
            )

        fun tryParse(value: String): DiffLineNumber? {
            // The value needs exactly one colon, so "OLD:3:4" and "7" return null, as do an
            // unknown side and a non-integer number.
            val (type, number) = value.split(':').takeIf { it.size == 2 } ?: return null

            val parsedType = Side.entries.find { it.name == type }
            val parsedNumber = number.toIntOrNull()
            if (parsedType == null || parsedNumber == null) return null

            return DiffLineNumber(parsedNumber, parsedType)
        }
    }

    enum class Side {
        OLD,
        NEW,
        EMPTY_OLD,
        EMPTY_NEW,
    }

    fun toJson(): JsonObject {
        return jsonObjectNode {
            put("number", number)
            put("type", type.name)
        }
    }
}
