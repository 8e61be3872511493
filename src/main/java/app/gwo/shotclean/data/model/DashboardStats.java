/*
 * Immutable snapshot of nine counts and byte totals, with value-based equals, hashCode and
 * toString. Counts are ints and byte totals are longs. totalCleanedCount and totalCleanedBytes
 * have the same types as the matching CleanupStatsEntity fields.
 */
package app.gwo.shotclean.data.model;

public final class DashboardStats {
  public final int totalCount;

  public final int pendingCount;

  public final int archivedCount;

  public final int keptCount;

  public final int excludedCount;

  public final long archiveBytes;

  public final long reclaimableBytes;

  public final int totalCleanedCount;

  public final long totalCleanedBytes;

  /**
   * All nine arguments are positional and several share a type, so the order must match the
   * declaration. Swapping two int counts still compiles.
   */
  public DashboardStats(int totalCount, int pendingCount, int archivedCount, int keptCount,
      int excludedCount, long archiveBytes, long reclaimableBytes, int totalCleanedCount,
      long totalCleanedBytes) {
    this.totalCount = totalCount;
    this.pendingCount = pendingCount;
    this.archivedCount = archivedCount;
    this.keptCount = keptCount;
    this.excludedCount = excludedCount;
    this.archiveBytes = archiveBytes;
    this.reclaimableBytes = reclaimableBytes;
    this.totalCleanedCount = totalCleanedCount;
    this.totalCleanedBytes = totalCleanedBytes;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DashboardStats)) return false;
    DashboardStats other = (DashboardStats) o;
    // Every one of the nine fields takes part, so two snapshots that differ in any single value
    // are unequal.
    if (this.totalCount != other.totalCount) return false;
    if (this.pendingCount != other.pendingCount) return false;
    if (this.archivedCount != other.archivedCount) return false;
    if (this.keptCount != other.keptCount) return false;
    if (this.excludedCount != other.excludedCount) return false;
    if (this.archiveBytes != other.archiveBytes) return false;
    if (this.reclaimableBytes != other.reclaimableBytes) return false;
    if (this.totalCleanedCount != other.totalCleanedCount) return false;
    if (this.totalCleanedBytes != other.totalCleanedBytes) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with multiplier 31, wrapping on int overflow. With
    // every field 0 except totalCleanedCount = 1 the result is 31. With only totalCleanedBytes = 5
    // it is 5, since Long.hashCode of a small non-negative long is the value itself.
    int result = Integer.hashCode(totalCount);
    result = 31 * result + Integer.hashCode(pendingCount);
    result = 31 * result + Integer.hashCode(archivedCount);
    result = 31 * result + Integer.hashCode(keptCount);
    result = 31 * result + Integer.hashCode(excludedCount);
    result = 31 * result + Long.hashCode(archiveBytes);
    result = 31 * result + Long.hashCode(reclaimableBytes);
    result = 31 * result + Integer.hashCode(totalCleanedCount);
    result = 31 * result + Long.hashCode(totalCleanedBytes);
    return result;
  }

  @Override
  public String toString() {
    return "DashboardStats(totalCount=" + totalCount + ", pendingCount=" + pendingCount
        + ", archivedCount=" + archivedCount + ", keptCount=" + keptCount + ", excludedCount="
        + excludedCount + ", archiveBytes=" + archiveBytes + ", reclaimableBytes="
        + reclaimableBytes + ", totalCleanedCount=" + totalCleanedCount + ", totalCleanedBytes="
        + totalCleanedBytes + ')';
  }
}
