/*
 * Stores and reads recent search-address entries in the search_address_historical table through
 * Room. The constructor builds a single insertion adapter that maps each DTO field to an INSERT OR
 * REPLACE statement. insert runs that adapter inside a write transaction on Room's coroutine
 * executor. get reads back at most five rows, highest rowId first, and turns each cursor row into
 * a DTO. The two domain-model methods hand off to SearchAddressHistoricalDaoImpl.DefaultImpls,
 * passing this DAO.
 */
package com.melnemex.core.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnemex.core.data.dto.SearchAddressHistoricalDto;
import com.melnemex.core.domain.model.laundry.SearchAddressHistorical;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchAddressHistoricalDaoImpl_Impl implements SearchAddressHistoricalDaoImpl {
  private final RoomDatabase __db;

  /**
   * The adapter is built once and reused for every insert; it holds the SQL and the
   * field-to-placeholder binding.
   */
  private final EntityInsertionAdapter<SearchAddressHistoricalDto> __insertionAdapterOfSearchAddressHistoricalDto;

  public SearchAddressHistoricalDaoImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchAddressHistoricalDto = new EntityInsertionAdapter<SearchAddressHistoricalDto>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing key overwrite the old row instead
        // of failing. The five placeholders match bind indices 1 to 5 in bind below.
        return "INSERT OR REPLACE INTO `search_address_historical` (`rowId`,`id`,`title`,`subTitle`,`isThoroughfare`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchAddressHistoricalDto value) {
        // rowId is always bound as a long. The three text columns below bind SQL NULL when their
        // DTO field is null.
        stmt.bindLong(1, value.getRowId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubTitle());
        }
        // SQLite has no boolean column type, so the flag is stored as 1 or 0. get reverses this
        // and reads any nonzero value as true.
        final int _tmp = value.isThoroughfare() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
  }

  @Override
  public Object insert(final SearchAddressHistoricalDto searchAddressHistoricalDto,
      final Continuation<? super Unit> continuation) {
    // The true argument runs this as a transactional write. The explicit begin, setSuccessful and
    // end sequence commits only when insert returns normally; if it throws, endTransaction runs
    // without success having been set, and the insert is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchAddressHistoricalDto.insert(searchAddressHistoricalDto);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final Continuation<? super List<SearchAddressHistoricalDto>> continuation) {
    // Descending rowId with LIMIT 5 keeps the five largest rowIds. For example, with rows 1 to 8
    // stored, the result is 8, 7, 6, 5, 4. An empty table gives an empty list.
    final String _sql = "SELECT * FROM search_address_historical ORDER BY rowId DESC LIMIT 5";
    // The query has no placeholders, so zero arguments are declared. The acquired statement is
    // pooled and must be released, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to execute so the query can be aborted if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchAddressHistoricalDto>>() {
      @Override
      public List<SearchAddressHistoricalDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // here instead of reading the wrong slot.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfIsThoroughfare = CursorUtil.getColumnIndexOrThrow(_cursor, "isThoroughfare");
          // Presized to the cursor's row count, which the LIMIT caps at five.
          final List<SearchAddressHistoricalDto> _result = new ArrayList<SearchAddressHistoricalDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchAddressHistoricalDto _item;
            final long _tmpRowId;
            _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            final String _tmpId;
            // Each text column is checked with isNull first, so a stored NULL comes back as a Java
            // null instead of being read as a string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final boolean _tmpIsThoroughfare;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsThoroughfare);
            _tmpIsThoroughfare = _tmp != 0;
            _item = new SearchAddressHistoricalDto(_tmpRowId,_tmpId,_tmpTitle,_tmpSubTitle,_tmpIsThoroughfare);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even if building a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getSearchAddressHistorical(
      final Continuation<? super List<SearchAddressHistorical>> continuation) {
    // Handed off to the interface's DefaultImpls with this DAO as the receiver, so that code can
    // call this DAO's get.
    return SearchAddressHistoricalDaoImpl.DefaultImpls.getSearchAddressHistorical(this, continuation);
  }

  @Override
  public Object insertAll(final SearchAddressHistorical searchAddressHistorical,
      final Continuation<? super Unit> continuation) {
    // Handed off the same way as getSearchAddressHistorical, with this DAO passed as the receiver.
    return SearchAddressHistoricalDaoImpl.DefaultImpls.insertAll(this, searchAddressHistorical, continuation);
  }

  /**
   * No type converters are registered, because every column is read and written as a long, int or
   * String directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
