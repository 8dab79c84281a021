// Stand-in for the collaboration server: not the real server, only what the client library needs from it.
package stubs.server

import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * A dev environment held by the stand-in. [state] is a state name of the client's `RdWorkspaceState`; [fingerprint]
 * changes each time the environment becomes Active (a new IDE backend), and with it the [connectionVersion].
 */
class DevEnv(
    val id: String,
    val number: Int,
    val name: String,
    val projectKey: String,
    val repository: String,
    val branch: String,
    val ideTypeId: String,
    val ideVersion: String?,
    val instanceTypeId: String,
    val devConfId: String?,
    val warmupId: String?,
    val owner: String,
    val created: Long,
) {
    @Volatile var state: String = CREATED
        internal set
    @Volatile var stateReason: String? = null
        internal set
    @Volatile var updated: Long = created
        internal set
    @Volatile var fingerprint: String = newSecret()
        internal set
    @Volatile var connectionVersion: Int = 0
        internal set

    /** What the relay asks for (the `Authorization` header) before it lets a connection to this environment in. */
    val relayAuthData: String = "Bearer " + newSecret()

    /** Bumped by each command, so that the pending steps of an earlier command stop. */
    internal var generation: Int = 0

    val running: Boolean get() = state !in NOT_RUNNING

    companion object {
        const val CREATED = "Created"
        const val INITIALIZING = "Initializing"
        const val ACTIVE = "Active"
        const val UNHEALTHY = "Unhealthy"
        const val ACTIVATING = "Activating"
        const val HIBERNATING = "Hibernating"
        const val HIBERNATED = "Hibernated"
        const val RESTARTING = "Restarting"
        const val DELETING = "Deleting"
        const val DELETED = "Deleted"
        val NOT_RUNNING = setOf(HIBERNATED, DELETING, DELETED, "Failed", "FailedToStart")

        private val random = SecureRandom()

        internal fun newSecret(): String = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(12).also { random.nextBytes(it) })
    }
}

/** A command the stand-in refuses, with the message the server would give. */
class DevEnvException(message: String) : Exception(message)

/**
 * The dev environments of the stand-in, in memory: seeded from [data], created on request, and moved through their
 * states by activate, hibernate, restart and delete, one step every [stepMillis] (Created → Initializing → Active,
 * Hibernated → Activating → Active, Active → Hibernating → Hibernated, → Restarting → Active, → Deleting → Deleted).
 * [listeners] hear of every change of state.
 */
class DevEnvStore(val data: DevEnvData, private val stepMillis: Long = 1_000) {
    private val lock = Object()
    private val envs = LinkedHashMap<String, DevEnv>()
    private val steps: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { task -> Thread(task, "stub-dev-envs").apply { isDaemon = true } }
    val listeners: MutableList<(DevEnv) -> Unit> = CopyOnWriteArrayList()

    init {
        val now = System.currentTimeMillis()
        for (seed in data.seededDevEnvs) {
            val env = newEnv(
                id = seed.path("id").asText(),
                name = seed.path("name").asText(),
                projectKey = seed.path("project").asText(),
                repository = seed.path("repository").asText(),
                branch = seed.path("branch").asText(),
                ideTypeId = seed.path("ideType").asText(),
                ideVersion = seed.get("ideVersion")?.asText(),
                instanceTypeId = seed.path("instanceType").asText(),
                devConfId = seed.get("devConfiguration")?.asText(),
                warmupId = seed.get("warmupSnapshot")?.asText(),
                owner = seed.get("owner")?.asText() ?: data.user,
                created = now,
            )
            env.state = seed.path("state").asText(DevEnv.HIBERNATED)
        }
    }

    fun all(): List<DevEnv> = synchronized(lock) { envs.values.toList() }

    /** The environment by its id (also in the `id:` identifier form), or null. */
    fun find(id: String): DevEnv? = synchronized(lock) { envs[id.removePrefix("id:")] }

    fun get(id: String): DevEnv = find(id) ?: throw DevEnvException("Dev environment $id is not found")

    fun create(
        name: String,
        projectKey: String,
        repository: String,
        branch: String,
        ideTypeId: String,
        ideVersion: String?,
        instanceTypeId: String,
        devConfId: String?,
        warmupId: String?,
    ): DevEnv {
        if (data.project(projectKey) == null) throw DevEnvException("Project $projectKey is not found")
        if (data.repository(projectKey, repository) == null) throw DevEnvException("Repository $repository is not found in project $projectKey")
        if (data.ideType(ideTypeId) == null) throw DevEnvException("IDE $ideTypeId is not supported")
        if (data.instanceType(instanceTypeId) == null) throw DevEnvException("Instance type $instanceTypeId is not found")
        val env = newEnv(null, name.ifBlank { generateName() }, projectKey, repository, branch, ideTypeId, ideVersion, instanceTypeId, devConfId, warmupId, data.user, System.currentTimeMillis())
        moveThrough(env, DevEnv.CREATED, DevEnv.INITIALIZING, DevEnv.ACTIVE)
        return env
    }

    fun activate(id: String) {
        val env = get(id)
        when (env.state) {
            DevEnv.DELETING, DevEnv.DELETED -> throw DevEnvException("Dev environment ${env.name} is deleted")
            in DevEnv.NOT_RUNNING, DevEnv.HIBERNATING -> moveThrough(env, DevEnv.ACTIVATING, DevEnv.ACTIVE)
            else -> {}
        }
    }

    fun hibernate(id: String) {
        val env = get(id)
        if (!env.running) throw DevEnvException("Dev environment ${env.name} is not running")
        moveThrough(env, DevEnv.HIBERNATING, DevEnv.HIBERNATED)
    }

    fun restart(id: String) {
        val env = get(id)
        if (!env.running) throw DevEnvException("Dev environment ${env.name} is not running")
        moveThrough(env, DevEnv.RESTARTING, DevEnv.ACTIVE)
    }

    fun delete(id: String) {
        val env = get(id)
        if (env.state != DevEnv.DELETED) moveThrough(env, DevEnv.DELETING, DevEnv.DELETED)
    }

    /**
     * Waits up to [timeoutMillis] until [condition] holds for the environment; gives it as it then is.
     */
    fun await(id: String, timeoutMillis: Long, condition: (DevEnv) -> Boolean): DevEnv {
        val deadline = System.currentTimeMillis() + timeoutMillis
        synchronized(lock) {
            while (true) {
                val env = get(id)
                val left = deadline - System.currentTimeMillis()
                if (condition(env) || left <= 0) return env
                lock.wait(left)
            }
        }
    }

    private val adjectives = listOf("brave", "calm", "eager", "gentle", "lucky", "quiet", "swift", "witty")
    private val nouns = listOf("badger", "falcon", "otter", "panda", "heron", "lynx", "maple", "comet")

    /** A name no environment has yet. */
    fun generateName(): String {
        val taken = all().map { it.name }.toSet()
        return generateSequence(0) { it + 1 }
            .map { "${adjectives[it % adjectives.size]}-${nouns[(it / adjectives.size) % nouns.size]}" + (it / (adjectives.size * nouns.size)).let { n -> if (n == 0) "" else "-$n" } }
            .first { it !in taken }
    }

    private fun newEnv(
        id: String?, name: String, projectKey: String, repository: String, branch: String, ideTypeId: String, ideVersion: String?,
        instanceTypeId: String, devConfId: String?, warmupId: String?, owner: String, created: Long,
    ): DevEnv = synchronized(lock) {
        val number = (envs.values.filter { it.projectKey == projectKey }.maxOfOrNull { it.number } ?: 0) + 1
        val env = DevEnv(id ?: "de-" + DevEnv.newSecret().take(8), number, name, projectKey, repository, branch, ideTypeId, ideVersion, instanceTypeId, devConfId, warmupId, owner, created)
        envs[env.id] = env
        env
    }

    /**
     * Puts the environment in the first of [states] now and in each next one a step later, unless another command
     * comes in between.
     */
    private fun moveThrough(env: DevEnv, vararg states: String) {
        val generation = synchronized(lock) { ++env.generation }
        setState(env, states.first(), generation)
        states.drop(1).forEachIndexed { i, state ->
            steps.schedule({ setState(env, state, generation) }, stepMillis * (i + 1), TimeUnit.MILLISECONDS)
        }
    }

    private fun setState(env: DevEnv, state: String, generation: Int) {
        synchronized(lock) {
            if (env.generation != generation) return
            env.state = state
            env.stateReason = null
            env.updated = System.currentTimeMillis()
            if (state == DevEnv.ACTIVE) {
                env.fingerprint = DevEnv.newSecret()
                env.connectionVersion++
            }
            lock.notifyAll()
        }
        listeners.forEach { it(env) }
    }
}
