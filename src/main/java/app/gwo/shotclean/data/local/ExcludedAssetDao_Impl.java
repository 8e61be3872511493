package app.gwo.shotclean.data.local;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import io.sentry.hints.SessionEndHint;

/**
 * All three fields start null; nothing in this class assigns them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExcludedAssetDao_Impl {
  public RoomDatabase __db;

  public WorkTagDao_Impl$1 __insertAdapterOfExcludedAssetEntity;

  public SessionEndHint __roomConverters;
}
