package circlet.client.api

/**
 * Base interface for sharing system. Entity, that can be shared with other users
 * */
interface AccessRecipient<SAT : SharingAccessType> {
    /**
     * Entity access type
     * */
    val access: SAT?

    /**
     * Specific recipient
     * */
    val recipient: PermissionsRecipient?

    /**
     * True if entity is accessible with group access.
     * Typical use case, when entity is inside public channel.
     * Group "Everybody" has access to public channel and therefore it has access to given entity.
     * */
    val isContainerAccessible: Boolean
}
