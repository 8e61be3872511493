package app.gwo.shotclean.data.local;

import androidx.room.RoomDatabase;

import io.sentry.hints.SessionEndHint;

/**
 * execution_logs gives id AUTOINCREMENT, so an insert need not choose one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExecutionLogDao_Impl {
  public RoomDatabase __db;

  public ArchivedDao_Impl$1 __insertAdapterOfExecutionLogEntity;

  public SessionEndHint __roomConverters;
}
