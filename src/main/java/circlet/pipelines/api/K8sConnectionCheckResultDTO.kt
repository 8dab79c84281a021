/*
 * Holds one named check's outcome, printed as "name pass=[flag]: description".
 */
package circlet.pipelines.api

data class K8sConnectionCheckResultDTO(val success: Boolean, val checkName: String, val description: String) {
    override fun toString(): String = "$checkName pass=[$success]: $description"
}
