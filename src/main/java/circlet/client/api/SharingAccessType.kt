/*
 * Lets one sharing access type report whether it grants another.
 */
package circlet.client.api

interface SharingAccessType {
    fun grants(other: SharingAccessType) : Boolean
}
