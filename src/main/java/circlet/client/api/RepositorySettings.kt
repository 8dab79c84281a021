/*
 * Deprecated repository settings held as raw JSON, with member and application reference lists
 * that default to empty.
 */
package circlet.client.api

import circlet.client.api.apps.ES_App
import circlet.platform.api.Ref

@Deprecated("Use GitRepositorySettings. Deprecated since 01.12.2022")
class RepositorySettings(
    val json: String,
    val users: List<Ref<TD_MemberProfile>> = emptyList(),
    val applications: List<Ref<ES_App>> = emptyList()
)
