/*
 * Room DAO that inserts, clears and lists rows of the drama table.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * 作用: 短剧数据访问对象
 * 功能: 对 drama 表进行增删查操作。
 */
@Dao
public interface DramaDao {
    /**
     * A conflicting row is replaced; returns one row id per entity passed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertDramas(DramaEntity... dramas);

    @Query("Delete from drama")
    void deleteAll();

    @Query("select * from drama order by time desc")
    List<DramaEntity> getAllDramas();
}
