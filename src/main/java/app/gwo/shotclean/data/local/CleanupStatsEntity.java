/*
 * Immutable value for one cleanup_stats row, read and bound by CleanupStatsDao_Impl. equals,
 * hashCode and toString all cover the three fields, so rows compare by value.
 */
package app.gwo.shotclean.data.local;

public final class CleanupStatsEntity {
  public final int id;

  public final int totalCleanedCount;

  public final long totalCleanedBytes;

  public CleanupStatsEntity(int id, int totalCleanedCount, long totalCleanedBytes) {
    this.id = id;
    this.totalCleanedCount = totalCleanedCount;
    this.totalCleanedBytes = totalCleanedBytes;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CleanupStatsEntity)) return false;
    CleanupStatsEntity other = (CleanupStatsEntity) o;
    if (this.id != other.id) return false;
    if (this.totalCleanedCount != other.totalCleanedCount) return false;
    if (this.totalCleanedBytes != other.totalCleanedBytes) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields with multiplier 31. For example, id 1, count 2 and bytes 3 give 31 * 1 + 2
    // = 33, then 31 * 33 + 3 = 1026.
    int result = Integer.hashCode(id);
    result = 31 * result + Integer.hashCode(totalCleanedCount);
    result = 31 * result + Long.hashCode(totalCleanedBytes);
    return result;
  }

  @Override
  public String toString() {
    return "CleanupStatsEntity(id=" + id + ", totalCleanedCount=" + totalCleanedCount
        + ", totalCleanedBytes=" + totalCleanedBytes + ')';
  }
}
