/*
 * Carries only a connection id string, with no further data.
 */
package circlet.client.api.ide

class ConnectIdeResponse(val connectionId: String)
