package unnamed

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One watched drama in table drama: its id, the whole DPDrama as JSON (dramaData) and when it was
 * last saved (time, newest first in DramaDao.getAllDramas). A drama watched again replaces its row.
 */
@Entity(tableName = "drama")
class DramaEntity() {
    var time: Long = 0

    @PrimaryKey
    var dramaId: Long = 0

    var dramaData: String? = null

    @Ignore
    constructor(dramaId: Long, dramaData: String?) : this() {
        this.time = System.currentTimeMillis()
        this.dramaId = dramaId
        this.dramaData = dramaData
    }
}
