package circlet.pipelines.api

/** The tests of one package in a run. */
data class TestPackageDTO(val executionId: Long, val name: String, val totalTests: Int, val duration: Long)

/** The tests of one class in a run. */
data class TestClassDTO(val executionId: Long, val packageName: String?, val name: String, val totalTests: Int, val duration: Long)

/** The result of one test in a run. */
data class TestResultDTO(
    val executionId: Long,
    val status: TestStatus,
    val packageName: String?,
    val className: String?,
    val testName: String,
    val duration: Long,
    val errorMessage: String?,
    val stackTrace: String?
)

enum class TestStatus {
    PASSED,
    FAILED,
    IGNORED
}

/**
 * The test counts and durations of a run; the totals add up the three outcomes.
 */
data class TestsSummaryDTO(
    val passedTests: Long,
    val failedTests: Long,
    val ignoredTests: Long,
    val passedTestsDuration: Long,
    val failedTestsDuration: Long,
    val ignoredTestDuration: Long
) {
    /**
     * Sums the three counts; for example 5 passed, 2 failed and 1 ignored give 8.
     */
    val totalTests: Long get() = passedTests + failedTests + ignoredTests
    /**
     * Sums the three durations in the same way; for example 100, 40 and 0 give 140.
     */
    val totalDuration: Long get() = passedTestsDuration + failedTestsDuration + ignoredTestDuration
}
