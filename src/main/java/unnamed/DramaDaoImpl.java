/*
 * Implements DramaDao on a Room database for the drama table, whose rows hold a time, a dramaId
 * and nullable dramaData text. Inserts go through an insertion adapter and deletes through a
 * shared statement. Each runs in a transaction that is marked successful only after its statement
 * finishes. Reads map a cursor row by row into DramaEntity objects, newest time first. Every
 * public operation first asserts that it is not inside a suspending transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DramaDaoImpl implements DramaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DramaEntity> __insertionAdapterOfDramaEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DramaDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDramaEntity = new EntityInsertionAdapter<DramaEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that conflicts on a key or unique constraint instead
        // of failing.
        return "INSERT OR REPLACE INTO `drama` (`time`,`dramaId`,`dramaData`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DramaEntity value) {
        // Bind positions 1 to 3 follow the column order in the query above, and a null dramaData
        // is bound as SQL NULL.
        stmt.bindLong(1, value.getTime());
        stmt.bindLong(2, value.getDramaId());
        if (value.getDramaData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDramaData());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update drama set dramaData=?,time=? where dramaId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from drama";
        return _query;
      }
    };
  }

  // No type converters are needed because every column binds as a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertDramas(final DramaEntity... dramaEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row ids in the same order as the given entities.
      final List<Long> _result = __insertionAdapterOfDramaEntity.insertAndReturnIdsList(dramaEntities);
      // Without this mark, endTransaction in finally rolls back, so an exception during the insert
      // leaves the table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DramaEntity> getAllDramas() {
    final String _sql = "select * from drama order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because of select *, and a missing column throws instead of
      // yielding index -1.
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "dramaId");
      final int _cursorIndexOfDramaData = CursorUtil.getColumnIndexOrThrow(_cursor, "dramaData");
      // Sized to the row count up front so the list need not grow during the loop.
      final List<DramaEntity> _result = new ArrayList<DramaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DramaEntity _item;
        _item = new DramaEntity();
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpDramaId;
        _tmpDramaId = _cursor.getLong(_cursorIndexOfDramaId);
        _item.setDramaId(_tmpDramaId);
        final String _tmpDramaData;
        // A NULL dramaData column comes back as a null String rather than being read with
        // getString.
        if (_cursor.isNull(_cursorIndexOfDramaData)) {
          _tmpDramaData = null;
        } else {
          _tmpDramaData = _cursor.getString(_cursorIndexOfDramaData);
        }
        _item.setDramaData(_tmpDramaData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
