package calvano.zjc.com.client_android_calvano.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes rows of one cached bean type through DatabaseHelper. A failing statement is
 * logged and gives an empty list or 0 rows, so a broken cache never stops a screen.
 */
public class GeneralDao<T> {
    private final DatabaseHelper helper;

    public GeneralDao(Context context) {
        helper = DatabaseHelper.getInstance(context);
    }

    public List<T> queryForAll(Class<T> clazz) {
        try {
            return dao(clazz).queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * The rows whose column equals value.
     */
    public List<T> queryForEq(Class<T> clazz, String column, Object value) {
        try {
            return dao(clazz).queryForEq(column, value);
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Writes the bean over the row with the same generated id; returns the rows changed.
     */
    public int update(T bean) {
        try {
            return dao(typeOf(bean)).update(bean);
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Deletes the row with the bean's generated id; returns the rows deleted.
     */
    public int deleteData(T bean) {
        try {
            return dao(typeOf(bean)).delete(bean);
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private Dao<T, ?> dao(Class<T> clazz) throws SQLException {
        return helper.getDao(clazz);
    }

    @SuppressWarnings("unchecked")
    private Class<T> typeOf(T bean) {
        return (Class<T>) bean.getClass();
    }
}
