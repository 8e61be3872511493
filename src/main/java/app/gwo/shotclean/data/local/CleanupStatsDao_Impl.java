package app.gwo.shotclean.data.local;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;

/**
 * Both fields start null; nothing in this class assigns them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CleanupStatsDao_Impl {
  public RoomDatabase __db;

  public WorkTagDao_Impl$1 __insertAdapterOfCleanupStatsEntity;
}
