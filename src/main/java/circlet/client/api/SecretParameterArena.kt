/*
 * Arena holding secret parameter records, with single set to false and the SecretParameters_
 * prefix.
 */
package circlet.client.api

import circlet.platform.api.Arena

object SecretParameterArena : Arena<SecretParameterRecord> {

    override val single: Boolean = false

    override val prefix: String = "SecretParameters_"
}
