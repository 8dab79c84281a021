/*
 * Declares the webhooks API with only a flag group, "webhooks", whose three flags are numbered 1
 * to 3 and each tied to the same on-premise version constant.
 */
package circlet.client.api

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * The webhooks of applications and their subscriptions.
 */
interface WebhooksService : Api {
    object Flags : ApiFlags("webhooks") {
        object PayloadFields : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object PayloadTemplates : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object PayloadType : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
