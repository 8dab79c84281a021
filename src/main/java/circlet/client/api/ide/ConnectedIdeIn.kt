/*
 * IDE description passed to connect, without any state parts.
 */
package circlet.client.api.ide

class ConnectedIdeIn(val connectionId: String, val ide: String, val version: String)
