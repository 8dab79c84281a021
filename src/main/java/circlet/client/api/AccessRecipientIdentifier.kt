package circlet.client.api

/**
 * Base interface for sharing system. Searchable entity, that can be shared with other users
 * */
interface AccessRecipientIdentifier<SAT : SharingAccessType> {
    /**
     * Entity access type. Not provided in case, if searchable doesn't give access
     * */
    val access: SAT?

    /**
     * Specific recipient. Not provided in the case, if access is given via group access (everybody)
     * */
    val recipient: PermissionsRecipientIdentifier?
}
