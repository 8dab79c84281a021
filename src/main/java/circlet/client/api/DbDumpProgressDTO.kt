/*
 * Reports the progress of a database dump as a done flag and a percentage.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
public data class DbDumpProgressDTO(
    public val done: Boolean,
    public val percents: Int,
) {
    public companion object {
        /**
         * Shared finished state, with done set to true and percents set to 100.
         */
        public val Done: DbDumpProgressDTO = DbDumpProgressDTO(done = true, percents = 100)
    }
}
