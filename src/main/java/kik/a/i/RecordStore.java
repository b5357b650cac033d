package kik.a.i;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenterex.e.Promise;
import com.fenterex.e.Promises;
import com.fenterex.e.Transform;

import io.protostuff.GraphIOUtil;
import io.protostuff.LinkedBuffer;
import io.protostuff.Message;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The app's record store: records (protostuff Messages) kept as their protostuff bytes in the
 * app's SQLite database, one row per table and key. Calls resolve before they return.
 */
public final class RecordStore
{
    /**
     * Both placeholders bind in the order table, then key.
     */
    private static final String WHERE = "record_table = ? AND record_key = ?";

    private final SQLiteOpenHelper helper;
    // Held for a read, transform and write, so that two updates of one record cannot interleave.
    private final ReentrantLock updating = new ReentrantLock();

    public RecordStore(Context context)
    {
        helper = new SQLiteOpenHelper(context, "records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db)
            {
                // The composite primary key keeps one row per table and key, which is what lets
                // write replace a row with CONFLICT_REPLACE.
                db.execSQL("CREATE TABLE records (record_table TEXT NOT NULL, record_key TEXT NOT NULL,"
                        + " data BLOB NOT NULL, PRIMARY KEY (record_table, record_key))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
            {
            }
        };
    }

    /** A promise of the record stored under table and key, of the given class; null when none. */
    public final Promise get(String table, String key, Class type)
    {
        try {
            // The read runs here, so the promise is settled on return, and an error becomes a
            // failed promise instead of being thrown.
            return Promises.resolved(read(table, key, type));
        } catch (Exception failure) {
            return Promises.failed(failure);
        }
    }

    /**
     * Reads the record (null when none), passes it through transform and stores the result (a null
     * result removes the record); resolves with the result. Waits at most timeout milliseconds
     * (without limit when null) for another update to finish, else fails with a TimeoutException.
     */
    public final Promise update(String table, String key, Class type, Transform transform, Long timeout)
    {
        try {
            // Only update takes the lock, so get may read a row before or after an update in
            // progress.
            if (timeout == null)
                updating.lock();
            else if (!updating.tryLock(timeout.longValue(), TimeUnit.MILLISECONDS))
                return Promises.failed(new TimeoutException("Record " + table + "/" + key + " is being updated"));
            // The lock is held from here on, so unlock runs only after it was taken.
            try {
                // transform receives null when no row exists yet.
                Object record = transform.apply(read(table, key, type));
                write(table, key, record);
                return Promises.resolved(record);
            } finally {
                // Released even when transform or write throws.
                updating.unlock();
            }
        } catch (Exception failure) {
            return Promises.failed(failure);
        }
    }

    private Object read(String table, String key, Class type) throws Exception
    {
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT data FROM records WHERE " + WHERE,
                new String[] {table, key});
        try {
            if (!cursor.moveToFirst())
                return null;
            // type must implement Message and have a no-argument constructor; otherwise this
            // throws, and callers see a failed promise.
            Message record = (Message) type.getDeclaredConstructor().newInstance();
            // Merged into a fresh instance, so fields missing from the bytes keep the
            // constructor's values.
            GraphIOUtil.mergeFrom(cursor.getBlob(0), record, record.cachedSchema());
            return record;
        } finally {
            cursor.close();
        }
    }

    private void write(String table, String key, Object record)
    {
        SQLiteDatabase db = helper.getWritableDatabase();
        // A null result deletes the row; deleting a row that does not exist is no error.
        if (record == null) {
            db.delete("records", WHERE, new String[] {table, key});
            return;
        }
        ContentValues values = new ContentValues();
        values.put("record_table", table);
        values.put("record_key", key);
        // record must be a Message and is written with its own schema, the same one read merges
        // with.
        values.put("data", GraphIOUtil.toByteArray(record, ((Message) record).cachedSchema(), LinkedBuffer.allocate()));
        // An existing row for the same table and key is replaced.
        db.insertWithOnConflict("records", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
