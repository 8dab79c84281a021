/*
 * Serializable extension record for an ES_App that holds its description, metadata, settings and
 * an app-supplied error message, with description and errorMessage each gated by its own flag
 * annotation.
 */
package circlet.client.api.apps

import circlet.platform.api.ExtRecord
import circlet.platform.api.arenaIdForExtRecord
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
class ES_AppMetadata(
    override val id: String,
    override val archived: Boolean,
    @property:ApiFlagAnnotation(cls = Applications.Flags.ApplicationDescription::class)
    val description : String?,
    val metadata: ApplicationMetadata?,
    val settings: ES_AppSettings,
    @property:ApiFlagAnnotation(cls = Applications.Flags.ApplicationProvidedErrorMessage::class)
    val errorMessage: String?
): ExtRecord<ES_App> {
    /**
     * Derived from id when the object is built.
     */
    override val arenaId: String = AppMetadataArena.arenaIdForExtRecord(id)
    override val temporaryId: String? = null
}
