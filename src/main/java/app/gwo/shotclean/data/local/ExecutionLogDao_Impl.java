/*
 * Room data access for execution_logs: a suspending insert and a Flow of all logs, newest first.
 * Each insert runs through the adapter, which turns the three enums into their constant names and
 * lets SQLite assign the id. The Flow reruns its query whenever the table changes and turns those
 * names back into enums with valueOf.
 */
package app.gwo.shotclean.data.local;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.gwo.shotclean.data.model.ExecutionLogOperationType;
import app.gwo.shotclean.data.model.ExecutionLogStatus;
import app.gwo.shotclean.data.model.ExecutionLogTriggerSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExecutionLogDao_Impl implements ExecutionLogDao {
  public RoomDatabase __db;

  public EntityInsertAdapter<ExecutionLogEntity> __insertAdapterOfExecutionLogEntity;

  public Converters __roomConverters = Converters.INSTANCE;

  public ExecutionLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfExecutionLogEntity = new EntityInsertAdapter<ExecutionLogEntity>() {
      // An id of 0 becomes NULL, so SQLite picks the next one.
      @Override
      protected String createQuery() {
        // OR ABORT means a non-zero id that already exists fails the statement with a constraint
        // error instead of replacing the row.
        return "INSERT OR ABORT INTO `execution_logs` (`id`,`operationType`,`triggerSource`,`status`,`executedAt`,`summary`,`details`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SQLiteStatement statement, ExecutionLogEntity entity) {
        statement.bindLong(1, entity.getId());
        // Enums are stored by name(), so renaming a constant makes valueOf throw
        // IllegalArgumentException when older rows are read.
        statement.bindText(2, entity.getOperationType().name());
        statement.bindText(3, entity.getTriggerSource().name());
        statement.bindText(4, entity.getStatus().name());
        statement.bindLong(5, entity.getExecutedAt());
        statement.bindText(6, entity.getSummary());
        // A null details value is bound as SQL NULL rather than as text.
        if (entity.getDetails() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDetails());
        }
      }
    };
  }

  @Override
  public Object insert(ExecutionLogEntity entity, Continuation<? super Unit> $completion) {
    // The flags ask for a writable connection inside a transaction.
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      __insertAdapterOfExecutionLogEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<ExecutionLogEntity>> observeAll() {
    return FlowUtil.createFlow(__db, false, new String[] {"execution_logs"}, _connection -> {
      // Ties on executedAt put the higher id first: two logs at the same time with ids 5 and 6
      // list 6 before 5.
      SQLiteStatement _stmt = _connection.prepare("SELECT id, operationType, triggerSource, status, executedAt, summary, details FROM execution_logs ORDER BY executedAt DESC, id DESC");
      try {
        List<ExecutionLogEntity> _result = new ArrayList<>();
        while (_stmt.step()) {
          _result.add(new ExecutionLogEntity(_stmt.getLong(0),
              ExecutionLogOperationType.valueOf(_stmt.getText(1)),
              ExecutionLogTriggerSource.valueOf(_stmt.getText(2)),
              ExecutionLogStatus.valueOf(_stmt.getText(3)),
              _stmt.getLong(4), _stmt.getText(5), _stmt.isNull(6) ? null : _stmt.getText(6)));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
