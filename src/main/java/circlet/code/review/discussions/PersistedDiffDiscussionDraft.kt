/*
 * Keeps an unsent discussion draft on a diff range and turns it to and from JSON, storing each
 * range end as a nested DiffLineNumber object beside the text.
 */
package circlet.code.review.discussions

import circlet.client.api.code.DiffLineNumber
import runtime.json.JsonObject
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.jsonObjectNode
import runtime.json.stringValue

class PersistedDiffDiscussionDraft(override val range: DiffLineRange, override val text: String) :
    PersistedDiscussionDraft<DiffLineRange, DiffLineNumber> {

    /**
     * The keys start, end and text are the ones fromJson reads back, so renaming one breaks
     * loading of saved drafts.
     */
    override fun toJson(): JsonObject = jsonObjectNode {
        put("start", range.start.toJson())
        put("end", range.endInclusive.toJson())
        put("text", text)
    }

    companion object {
        /**
         * Every key must be present, since a missing one throws at its !! check.
         */
        fun fromJson(json: JsonObject): PersistedDiffDiscussionDraft {
            return PersistedDiffDiscussionDraft(
                DiffLineRange(
                    DiffLineNumber.fromJson(json["start"]!!.asObject()),
                    DiffLineNumber.fromJson(json["end"]!!.asObject())
                ),
                json["text"]!!.asValue().stringValue()
            )
        }
    }
}
