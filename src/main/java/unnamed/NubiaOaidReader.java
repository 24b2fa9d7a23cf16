/*
 * Implements DeviceIdSource by querying a fixed content provider URI and taking the
 * device_ids_grndid column of the first row. It returns null for a null context, a null cursor or
 * an empty result.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class NubiaOaidReader implements DeviceIdSource {

    @Override
    public String getOaid(Context context) {
        String oaid = null;
        if (context == null) {
            return null;
        }
        Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row is read; any later rows are ignored.
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
            }
            cursor.close();
        }
        return oaid;
    }
}
