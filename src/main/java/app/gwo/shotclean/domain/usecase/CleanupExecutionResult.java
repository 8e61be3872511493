/*
 * Immutable value that pairs the count of cleaned items with the count of failed items from a
 * cleanup run, and gives value-based equality, hashing and a text form.
 */
package app.gwo.shotclean.domain.usecase;

public final class CleanupExecutionResult {
    /**
     * No range check is done, so negative counts are stored exactly as given.
     */
    public final int cleanedCount;
    public final int failedCount;

    public CleanupExecutionResult(int cleanedCount, int failedCount) {
        this.cleanedCount = cleanedCount;
        this.failedCount = failedCount;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CleanupExecutionResult)) {
            return false;
        }
        return cleanedCount == ((CleanupExecutionResult) object).cleanedCount && failedCount == ((CleanupExecutionResult) object).failedCount;
    }

    @Override
    public final int hashCode() {
        // The hash folds both counts with multiplier 31; for example, (2, 1) hashes to 2*31+1 =
        // 63.
        int result = Integer.hashCode(cleanedCount);
        return result * 31 + Integer.hashCode(failedCount);
    }

    @Override
    public final String toString() {
        return "CleanupExecutionResult(cleanedCount=" + cleanedCount + ", failedCount=" + failedCount + ")";
    }
}
