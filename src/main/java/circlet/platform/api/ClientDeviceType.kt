/*
 * Device categories a client can report, with Other as the catch-all.
 */
package circlet.platform.api

enum class ClientDeviceType {
    Other,
    Phone,
    Tablet,
    Desktop
}
