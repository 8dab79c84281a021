/*
 * Gives search-hit details for an application: a reference to it, its homepage URL if any, whether
 * it has a chat bot and whether it is recent.
 */
package circlet.client.api

import circlet.client.api.apps.Applications
import circlet.client.api.apps.ES_App
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

/**
 * Implements EntityHitDetails and is annotated with the ApplicationsSearchFTS flag class.
 */
@ApiSerializable
@ApiFlagAnnotation(Applications.Flags.ApplicationsSearchFTS::class)
public class ApplicationHitDetails(
    public val ref: Ref<ES_App>,
    public val homepageUrl: String?,
    public val hasChatBot: Boolean,
    public val recent: Boolean
) : EntityHitDetails
