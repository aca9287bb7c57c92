/*
 * OrmLite helper for one SQLite file, created once per process through getInstance. onCreate
 * creates each class in TABLES that has no table yet. onUpgrade runs when DATABASE_VERSION is
 * raised above the stored version; it drops all the tables and then calls onCreate, so cached rows
 * are lost on every upgrade. Both wrap SQLException in IllegalStateException, because the
 * overridden methods cannot throw checked exceptions.
 */
package calvano.zjc.com.client_android_calvano.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import calvano.zjc.com.client_android_calvano.model.AvatarCacheBean;
import calvano.zjc.com.client_android_calvano.model.CircleCacheBean;
import calvano.zjc.com.client_android_calvano.model.CircleImageBean;
import calvano.zjc.com.client_android_calvano.model.CommentBean;

/**
 * The app's SQLite database, holding the offline cache of circle posts, their comments, images
 * and avatars. getDao gives the OrmLite DAO of each table.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "calvano.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * onCreate and onUpgrade both walk this array, so a new cached type must be added here to get
     * a table.
     */
    private static final Class<?>[] TABLES = {CircleCacheBean.class, CommentBean.class, CircleImageBean.class,
            AvatarCacheBean.class};
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so that the singleton does not hold on to an
            // activity passed in.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            throw new IllegalStateException("cannot create the cache tables", e);
        }
    }

    /**
     * The tables only hold a cache, so an upgrade drops and recreates them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // ignoreErrors true lets a missing table be skipped instead of aborting the
                // upgrade.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            throw new IllegalStateException("cannot drop the cache tables", e);
        }
        onCreate(database, connectionSource);
    }
}
