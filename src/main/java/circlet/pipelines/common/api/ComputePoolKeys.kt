/*
 * Filters resource keys by org type: free orgs exclude paid-only keys, and paid orgs exclude
 * free-only keys.
 */
package circlet.pipelines.common.api

fun ComputeResourceKey.isAvailableForOrgType(isOrgFree: Boolean): Boolean {
    return if (isOrgFree) {
        this !in ComputeResourceKey.paidOnlyOrgKeys
    } else {
        this !in ComputeResourceKey.freeOnlyOrgKeys
    }
}
