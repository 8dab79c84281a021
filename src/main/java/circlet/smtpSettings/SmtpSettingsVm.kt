/*
 * Backs an SMTP settings form: six editable field properties are seeded from the initial settings,
 * or from defaults when there are none, and saveOrUpdate checks and submits them.
 * ExistingConfigurationVm holds the last stored configuration and reads the outer fields to derive
 * per-field reset actions and whether anything differs from what is stored. A successful save
 * replaces existingConfigurationVm with a fresh snapshot of what was sent. disable calls
 * disableSettings and then puts the fields back to the stored values.
 */
package circlet.smtpSettings

import circlet.client.api.EmailProtocolEncryption
import circlet.client.api.SmtpConfiguration
import circlet.client.api.SmtpSettings
import circlet.client.api.SmtpSettingsApi
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.FailureInfo
import runtime.RpcException
import runtime.ValidationError
import runtime.ValidationResult
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.derived
import runtime.reactive.mutableProperty
import runtime.reactive.mutate

/**
 * A null receiver counts as disabled.
 */
private fun SmtpSettings?.isConfigurationEnabled() = this?.isEnabled ?: false

/**
 * Without settings the defaults are SSL/TLS upon connection on port 465, with empty host, username
 * and sender address.
 */
internal fun SmtpSettings?.getCurrentOrDefaultConfig(): SmtpConfiguration {
    return this?.configuration ?: SmtpConfiguration(
        encryption = EmailProtocolEncryption.SSL_OR_TLS_UPON_CONNECTION,
        host = "",
        port = 465,
        username = "",
        fromAddress = ""
    )
}

/**
 * enableSettings receives a null password when an existing configuration keeps its saved password
 * (see saveOrUpdate).
 */
class SmtpSettingsVm(
    vmCtx: VMCtx,
    initialSettings: SmtpSettings?,
    private val enableSettings: suspend (configuration: SmtpConfiguration, password: String?) -> Unit,
    internal val disableSettings: suspend () -> Unit,
) : VMBase(vmCtx) {

    /**
     * Each field calls getCurrentOrDefaultConfig separately; with null settings each call builds
     * an equal default.
     */
    val username = mutableProperty(initialSettings.getCurrentOrDefaultConfig().username)
    /**
     * The password field always starts empty; the stored password is never loaded into it.
     */
    val password = mutableProperty(INITIAL_PASSWORD)
    val host = mutableProperty(initialSettings.getCurrentOrDefaultConfig().host)
    /**
     * The port is kept as text so the field can hold any input; it is parsed only in saveOrUpdate.
     */
    val portAsStr = mutableProperty(initialSettings.getCurrentOrDefaultConfig().port.toString())
    val encryption = mutableProperty(initialSettings.getCurrentOrDefaultConfig().encryption)
    val fromAddress = mutableProperty(initialSettings.getCurrentOrDefaultConfig().fromAddress)

    /**
     * Null when there were no initial settings; the snapshot built here has a null
     * lastAppliedPassword, so the stored password is unknown to it.
     */
    val existingConfigurationVm: MutableProperty<ExistingConfigurationVm?> =
        mutableProperty(initialSettings?.let { ExistingConfigurationVm(lifetime, it.configuration, it.isEnabled) })

    /**
     * Both construction sites pass the outer VM's lifetime, so the derived properties below follow
     * that lifetime.
     */
    inner class ExistingConfigurationVm(
        override val lifetime: Lifetime,
        val configuration: SmtpConfiguration,
        isEnabled: Boolean,
        /**
         * If non-null -- this was saved password (see: [saveOrUpdate])
         */
        internal val lastAppliedPassword: String? = null,
    ) : Lifetimed {
        /**
         * Set from start to `false` if not [isEnabled].
         * Set to `true` after stored configuration update (see: [saveOrUpdate]).
         * Set to `false` by [disable].
         */
        val isEnabled = mutableProperty(isEnabled)

        // The derived value is null while the field equals the stored value, or else an action
        // that restores it; e.g. stored host "a", field "b" gives an action that sets "a", after
        // which the derived value turns null again.
        private fun <T> derivedResetFn(lifetimed: Lifetimed, field: MutableProperty<T>, configurationField: SmtpConfiguration.() -> T): Property<(() -> Unit)?> {
            return lifetimed.derived {
                val resetValue = configurationField(configuration)
                val reset: (() -> Unit)? = {
                    field.value = resetValue
                }
                // Reading field.live makes the result recompute whenever the field is edited.
                reset.takeIf { field.live != resetValue }
            }
        }

        private val resetHostFn = derivedResetFn(this, host, SmtpConfiguration::host)
        private val resetUsernameFn = derivedResetFn(this, username, SmtpConfiguration::username)
        // Ports are compared as text, so "0465" differs from a stored 465 and offers a reset.
        private val resetPortAsStrFn = derivedResetFn(this, portAsStr) { port.toString() }
        private val resetEncryptionFn = derivedResetFn(this, encryption, SmtpConfiguration::encryption)
        private val resetSenderEmailFn = derivedResetFn(this, fromAddress, SmtpConfiguration::fromAddress)
        // True keeps the stored password; false means the typed password is the one to send.
        val useSavedPassword = mutableProperty(true)
        private val resetPasswordFn = derived {
            // reset function of password is non-null if the entered password is used instead of the saved one
            val reset: (() -> Unit)? = {
                resetPasswordToLastSaved()
            }
            reset.takeIf { !useSavedPassword.live }
        }

        // Falls back to an empty password when the stored one is unknown.
        internal fun resetPasswordToLastSaved() {
            useSavedPassword.value = true
            password.value = lastAppliedPassword ?: INITIAL_PASSWORD
        }

        // The password is left out here; it is handled through useSavedPassword and
        // resetPasswordFn.
        internal val resetChangesFunctions =
            listOf(
                resetHostFn,
                resetUsernameFn,
                resetPortAsStrFn,
                resetEncryptionFn,
                resetSenderEmailFn,
            )

        // An empty list means all five fields match the stored configuration.
        internal val resetChangesActiveFunctions: Property<List<() -> Unit>> =
            derived { resetChangesFunctions.mapNotNull { it.live } }

        // Reads .value at call time, so only fields that differ right now are reset, and the
        // password reset runs only while useSavedPassword is false.
        val resetConfigurationAndPassword: () -> Unit = {
            resetChangesFunctions.forEach { resetFn -> resetFn.value?.invoke() }
            resetPasswordFn.value?.invoke()
        }

        internal val isPasswordChanged: Property<Boolean> = derived {
            // When the stored password is not known here, any entered password, even an empty one,
            // counts as a change because it replaces the stored one.
            !useSavedPassword.live && (lastAppliedPassword == null || password.live != lastAppliedPassword)
        }

        // E.g. lastAppliedPassword "x", useSavedPassword false, password "x" and no field edits
        // gives false.
        val canSaveChanges: Property<Boolean> =
            derived {
                resetChangesActiveFunctions.live.isNotEmpty() || isPasswordChanged.live
            }

        // UNDISPATCHED starts disableSettings at once in the caller; if it throws, the state below
        // is left as it was.
        fun disable(): Job = launch(start = CoroutineStart.UNDISPATCHED) {
            disableSettings()
            // After disabling, the fields go back to the stored values, so the form shows the
            // stored configuration.
            mutate {
                isEnabled.value = false
                resetConfigurationAndPassword()
            }
        }
    }

    /**
     * All checks run before launch, so invalid input throws from this call itself and no Job is
     * created.
     */
    fun saveOrUpdate(): Job {
        // toInt also fails on "", "abc" or values outside Int, and each such case becomes the same
        // message.
        val port = try {
            portAsStr.value.toInt()
        } catch (e: Throwable) {
            throwLocalRpcException("Port should be a number")
        }
        // Each check yields a message, or null when the value passes.
        val portValidationProblem = SmtpSettingsApi.portWithinRangeValidation(port)
        portValidationProblem?.let { throwLocalRpcException(it) }

        val hostProblems = SmtpSettingsApi.hostValidation(host.value)
        hostProblems?.let { throwLocalRpcException(it) }
        val configuration = SmtpConfiguration(
            host = host.value,
            port = port,
            username = username.value,
            encryption = encryption.value,
            fromAddress = fromAddress.value,
        )
        // With no existing configuration the typed password is always sent, even when it is empty.
        val passwordNullable = password.value.takeIf {
            val vm = existingConfigurationVm.value
            // if "use saved password" == false -- then always use entered password
            vm == null || !vm.useSavedPassword.value
        }
        // The snapshot is replaced only after enableSettings returns; the new one starts with
        // useSavedPassword true and records the sent password, or null if the saved one was kept.
        return launch(start = CoroutineStart.UNDISPATCHED) {
            enableSettings(configuration, passwordNullable)
            existingConfigurationVm.value =
                ExistingConfigurationVm(lifetime, configuration, true, passwordNullable)
        }
    }

    /**
     * Wraps the message in a validation result, giving a local check the same exception type that
     * carries validation failures.
     */
    private fun throwLocalRpcException(message: String): Nothing =
        throw RpcException(
            FailureInfo(validation = ValidationResult(ValidationError(message))),
            "locally thrown exception"
        )

    companion object {
        internal const val INITIAL_PASSWORD = ""
    }
}
