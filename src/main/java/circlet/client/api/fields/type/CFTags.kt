package circlet.client.api.fields.type

import circlet.client.api.fields.CFTag

/**
 * Tags of the issue, team and plain text custom fields; each kind shares one instance.
 */
@get:JvmName("issueCFTagValue")
val issueCFTag = CFTag("ISSUE")

fun getIssueCFTag(): CFTag = issueCFTag

val teamCFTag = CFTag("TEAM")

val stringCFTag = CFTag("STRING")
