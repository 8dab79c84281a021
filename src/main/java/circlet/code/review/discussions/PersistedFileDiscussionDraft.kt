/*
 * Keeps an unsent discussion draft on a plain file line range and turns it to and from JSON, with
 * both range ends stored as bare integers.
 */
package circlet.code.review.discussions

import circlet.code.FileLineRange
import runtime.json.JsonObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.jsonObjectNode
import runtime.json.stringValue

class PersistedFileDiscussionDraft(override val range: FileLineRange, override val text: String) :
    PersistedDiscussionDraft<FileLineRange, Int> {

    override fun toJson(): JsonObject = jsonObjectNode {
        put("start", range.start)
        put("end", range.endInclusive)
        put("text", text)
    }

    companion object {
        fun fromJson(json: JsonObject): PersistedFileDiscussionDraft {
            return PersistedFileDiscussionDraft(
                FileLineRange(IntRange(json["start"]!!.asValue().intValue(), json["end"]!!.asValue().intValue())),
                json["text"]!!.asValue().stringValue()
            )
        }
    }
}
