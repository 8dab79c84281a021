/*
 * Wraps a compute resource identifier string in a typed value and collects the known identifiers
 * as constants. Most keys are dot-joined tokens such as "rd.free.regular" or "k8s.rd.large", and
 * the plain string constants name those single tokens. The two lists put the free-tier automation
 * and rd keys together, apart from their paid counterparts.
 */
package circlet.pipelines.common.api

data class ComputeResourceKey(val value: String) {
    /**
     * Returns the bare identifier instead of the data class default
     * "ComputeResourceKey(value=...)", so a key placed in a string reads as its raw value.
     */
    override fun toString() = value

    companion object {
        const val REGULAR = "regular"
        const val LARGE = "large"
        const val XLARGE = "xlarge"
        const val AUTOMATION = "automation"
        const val RD = "rd"
        const val K8S = "k8s"
        const val PAID = "paid"
        const val FREE = "free"

        val NOOP = ComputeResourceKey("internal.noop")
        /**
         * This is a string prefix, not a key, so it is never compared directly with a
         * ComputeResourceKey.
         */
        const val DEFAULT_WORKERS_GROUP_PREFIX = "default-workers-group."

        val RD_FREE_REGULAR = ComputeResourceKey("rd.free.regular")
        val RD_FREE_LARGE = ComputeResourceKey("rd.free.large")
        val RD_FREE_XLARGE = ComputeResourceKey("rd.free.xlarge")

        /**
         * Paid rd keys carry no "paid" token ("rd.regular"), while paid automation keys do
         * ("automation.paid.regular").
         */
        val RD_PAID_REGULAR = ComputeResourceKey("rd.regular")
        val RD_PAID_LARGE = ComputeResourceKey("rd.large")
        val RD_PAID_XLARGE = ComputeResourceKey("rd.xlarge")

        val K8S_REGULAR = ComputeResourceKey("k8s.regular")
        val K8S_LARGE = ComputeResourceKey("k8s.large")
        val K8S_XLARGE = ComputeResourceKey("k8s.xlarge")

        val K8S_RD_REGULAR = ComputeResourceKey("k8s.rd.regular")
        val K8S_RD_LARGE = ComputeResourceKey("k8s.rd.large")
        val K8S_RD_XLARGE = ComputeResourceKey("k8s.rd.xlarge")

        val AUTOMATION_FREE_REGULAR = ComputeResourceKey("automation.free.regular")
        val AUTOMATION_FREE_LARGE = ComputeResourceKey("automation.free.large")

        val AUTOMATION_PAID_REGULAR = ComputeResourceKey("automation.paid.regular")
        val AUTOMATION_PAID_LARGE = ComputeResourceKey("automation.paid.large")
        val AUTOMATION_PAID_XLARGE = ComputeResourceKey("automation.paid.xlarge")

        /**
         * Has five entries because no free automation xlarge key is defined; the paid list below
         * has six.
         */
        val freeOnlyOrgKeys = listOf(
            AUTOMATION_FREE_REGULAR,
            AUTOMATION_FREE_LARGE,
            RD_FREE_REGULAR,
            RD_FREE_LARGE,
            RD_FREE_XLARGE,
        )

        val paidOnlyOrgKeys = listOf(
            AUTOMATION_PAID_REGULAR,
            AUTOMATION_PAID_LARGE,
            AUTOMATION_PAID_XLARGE,
            RD_PAID_REGULAR,
            RD_PAID_LARGE,
            RD_PAID_XLARGE,
        )
    }
}
