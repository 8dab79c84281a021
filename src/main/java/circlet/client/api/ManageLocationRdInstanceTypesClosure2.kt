/*
 * Function object that, when invoked, builds the instance types management location by appending
 * the rd and instanceTypes parts to the given manage location.
 */
package circlet.client.api

internal class ManageLocationRdInstanceTypesClosure2(private val location: ManageLocation) :
    () -> RdInstanceTypesManageLocation {

    override operator fun invoke(): RdInstanceTypesManageLocation =
        RdInstanceTypesManageLocation(location.appendParts("rd", "instanceTypes"))
}
