/*
 * Immutable value for one excluded_assets row: the id, which is that table's primary key, and
 * excludedAt. equals and hashCode use both fields, so the same id with two different times gives
 * unequal objects.
 */
package app.gwo.shotclean.data.local;

public final class ExcludedAssetEntity {
  public final long id;

  public final long excludedAt;

  public ExcludedAssetEntity(long id, long excludedAt) {
    this.id = id;
    this.excludedAt = excludedAt;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ExcludedAssetEntity)) return false;
    ExcludedAssetEntity other = (ExcludedAssetEntity) o;
    if (this.id != other.id) return false;
    if (this.excludedAt != other.excludedAt) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = Long.hashCode(id);
    result = 31 * result + Long.hashCode(excludedAt);
    return result;
  }

  @Override
  public String toString() {
    return "ExcludedAssetEntity(id=" + id + ", excludedAt=" + excludedAt + ')';
  }
}
