package circlet.ide

import circlet.client.api.ide.ConnectedIde

/**
 * An IDE of [type] that is connected now, as the server reports it in [ide].
 */
class OnlineIde(val type: JetBrainsIdeType, val ide: ConnectedIde)
