package circlet.client

import circlet.client.api.M2

/**
 * The chat service as the view models use it: every call goes to [m2].
 */
class M2Ex(private val m2: M2) : M2 by m2
