package circlet.client.api.fields.type

import circlet.client.api.fields.CFTag

/**
 * Tags of the kinds of custom fields; each kind shares one instance.
 */
@get:JvmName("issueCFTagValue")
val issueCFTag = CFTag("ISSUE")

/**
 * The JvmName on issueCFTag keeps its getter from clashing with this function on the JVM.
 */
fun getIssueCFTag(): CFTag = issueCFTag

val teamCFTag = CFTag("TEAM")

val stringCFTag = CFTag("STRING")

val booleanCFTag = CFTag("BOOLEAN")

val documentCFTag = CFTag("DOCUMENT")

val locationCFTag = CFTag("LOCATION")

val vcsCommitCFTag = CFTag("VCS_COMMIT")
