package app.deviceid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Reads the "value" column of the first row that a vendor's id content provider answers. */
final class ProviderIdReader {
    private ProviderIdReader() {
    }

    static String read(Context context, String uri) {
        Cursor cursor = null;
        try {
            // query returns null when no such provider exists; the id is then null.
            cursor = context.getContentResolver().query(Uri.parse(uri), null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("value");
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
