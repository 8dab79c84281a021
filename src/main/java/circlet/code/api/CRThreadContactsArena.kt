/*
 * Review arena for thread-contact records, not single, with ids starting "crContactsT_".
 */
package circlet.code.api

object CRThreadContactsArena : PersonalReviewArena<CRThreadContactsRecord> {
    override val single: Boolean = false
    override val prefix: String = "crContactsT_"
}
