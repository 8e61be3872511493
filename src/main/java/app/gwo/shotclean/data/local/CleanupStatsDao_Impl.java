/*
 * Room data access for cleanup_stats: a suspending read, a suspending replace-insert and a Flow
 * that reruns the same read. getStats and observeStats share readStats, so both yield the id 1 row
 * or null. insert hands the entity to the adapter built once in the constructor.
 */
package app.gwo.shotclean.data.local;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and replaces the single cleanup_stats row (id 1).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CleanupStatsDao_Impl implements CleanupStatsDao {
  public RoomDatabase __db;

  public EntityInsertAdapter<CleanupStatsEntity> __insertAdapterOfCleanupStatsEntity;

  public CleanupStatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCleanupStatsEntity = new EntityInsertAdapter<CleanupStatsEntity>() {
      @Override
      protected String createQuery() {
        // OR REPLACE swaps out any row with the same id, so saving new totals for id 1 overwrites
        // them. A row saved under another id is stored but never read here.
        return "INSERT OR REPLACE INTO `cleanup_stats` (`id`,`totalCleanedCount`,`totalCleanedBytes`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SQLiteStatement statement, CleanupStatsEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.totalCleanedCount);
        statement.bindLong(3, entity.totalCleanedBytes);
      }
    };
  }

  @Override
  public Object getStats(Continuation<? super CleanupStatsEntity> $completion) {
    return DBUtil.performSuspending(__db, true, false, CleanupStatsDao_Impl::readStats, $completion);
  }

  @Override
  public Object insert(CleanupStatsEntity entity, Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      __insertAdapterOfCleanupStatsEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<CleanupStatsEntity> observeStats() {
    // Reruns readStats after each write to cleanup_stats.
    return FlowUtil.createFlow(__db, false, new String[] {"cleanup_stats"}, CleanupStatsDao_Impl::readStats);
  }

  private static CleanupStatsEntity readStats(SQLiteConnection _connection) {
    SQLiteStatement _stmt = _connection.prepare("SELECT id, totalCleanedCount, totalCleanedBytes FROM cleanup_stats WHERE id = 1");
    try {
      // With no id 1 row, step() is false and the result is null. The int casts keep only the low
      // 32 bits of the stored id and count.
      return _stmt.step() ? new CleanupStatsEntity((int) _stmt.getLong(0), (int) _stmt.getLong(1), _stmt.getLong(2)) : null;
    } finally {
      _stmt.close();
    }
  }
}
