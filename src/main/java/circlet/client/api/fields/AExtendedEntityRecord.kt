package circlet.client.api.fields

import circlet.platform.api.ARecord
import circlet.platform.api.customFields.ExtendedTypeScope

/**
 * A record that custom fields can extend; scope tells where its custom fields are defined.
 */
interface AExtendedEntityRecord : ARecord {
    /**
     * Either the organization or one container, and it picks which custom fields apply.
     */
    val scope: ExtendedTypeScope
}
