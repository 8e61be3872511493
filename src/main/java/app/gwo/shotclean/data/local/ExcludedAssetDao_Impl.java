/*
 * Room data access for excluded_assets: suspending reads, writes and deletes, plus two Flows that
 * rerun whenever the table changes. getAllIds, observeAll and observeExcludedCount all build on
 * readAll, which loads every row, so the id list and the count come from the full entity list.
 * upsert goes through the replace-insert adapter, and deleteById runs its own prepared DELETE.
 */
package app.gwo.shotclean.data.local;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Runs the excluded_assets queries through __db; the insert adapter replaces a row with the same id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExcludedAssetDao_Impl implements ExcludedAssetDao {
  public RoomDatabase __db;

  public EntityInsertAdapter<ExcludedAssetEntity> __insertAdapterOfExcludedAssetEntity;

  public Converters __roomConverters = Converters.INSTANCE;

  public ExcludedAssetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfExcludedAssetEntity = new EntityInsertAdapter<ExcludedAssetEntity>() {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a repeat exclusion of an id overwrite its excludedAt instead of
        // failing, so the table keeps at most one row per id.
        return "INSERT OR REPLACE INTO `excluded_assets` (`id`,`excludedAt`) VALUES (?,?)";
      }

      @Override
      protected void bind(SQLiteStatement statement, ExcludedAssetEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.excludedAt);
      }
    };
  }

  @Override
  public Object getAllIds(Continuation<? super List<Long>> $completion) {
    // Reads whole rows and keeps only the ids, in the order readAll returns them.
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      List<Long> _result = new ArrayList<>();
      for (ExcludedAssetEntity _item : readAll(_connection)) {
        _result.add(_item.id);
      }
      return _result;
    }, $completion);
  }

  @Override
  public Object upsert(ExcludedAssetEntity entity, Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      __insertAdapterOfExcludedAssetEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteById(long id, Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      // A missing id simply deletes nothing, without an error.
      SQLiteStatement _stmt = _connection.prepare("DELETE FROM excluded_assets WHERE id = ?");
      try {
        _stmt.bindLong(1, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the statement even when bind or step throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<List<ExcludedAssetEntity>> observeAll() {
    return FlowUtil.createFlow(__db, false, new String[] {"excluded_assets"}, ExcludedAssetDao_Impl::readAll);
  }

  @Override
  public Flow<Integer> observeExcludedCount() {
    // Emits the row count by loading the whole list: three rows give 3, and an empty table gives
    // 0.
    return FlowUtil.createFlow(__db, false, new String[] {"excluded_assets"}, _connection -> readAll(_connection).size());
  }

  private static List<ExcludedAssetEntity> readAll(SQLiteConnection _connection) {
    // There is no ORDER BY, so row order is whatever SQLite returns.
    SQLiteStatement _stmt = _connection.prepare("SELECT id, excludedAt FROM excluded_assets");
    try {
      List<ExcludedAssetEntity> _result = new ArrayList<>();
      while (_stmt.step()) {
        _result.add(new ExcludedAssetEntity(_stmt.getLong(0), _stmt.getLong(1)));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
