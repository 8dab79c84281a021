package circlet.pipelines.api

/**
 * Data class equality and hashing still compare the raw token; only toString hides it.
 */
data class K8sConnectionToken(val token: String) {
    // Keeps the token out of logs
    override fun toString(): String = "K8sConnectionToken[token=***]"
}
