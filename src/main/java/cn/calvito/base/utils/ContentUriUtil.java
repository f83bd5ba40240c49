/*
 * Turns a Uri from the system file picker into a file path: file Uris, external-storage and
 * download documents, media documents and other content Uris with a _data column. Returns null
 * when no path can be found.
 */
package cn.calvito.base.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class ContentUriUtil {

    /**
     * The checks run in a fixed order: file scheme, then document Uri, then plain content Uri. The
     * first one that matches gives the result.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // A document id has the form "type:rest". For example, "primary:Download/a.txt" splits
            // into "primary" and "Download/a.txt".
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume is resolved; a document on any other volume returns
                    // null.
                    if ("primary".equalsIgnoreCase(split[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                case "com.android.providers.downloads.documents":
                    // A "raw:" id carries the path itself, so "raw:/storage/x.pdf" gives
                    // "/storage/x.pdf".
                    if (docId.startsWith("raw:")) {
                        return docId.substring(4);
                    }
                    // Otherwise the id is parsed as a number and appended to the public downloads
                    // Uri.
                    return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId)), null, null);
                case "com.android.providers.media.documents":
                    Uri contentUri;
                    // split[0] names the media table; any kind other than image, video or audio
                    // falls back to the general external files table.
                    if ("image".equals(split[0])) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = MediaStore.Files.getContentUri("external");
                    }
                    // split[1] is the row id and is matched against the _id column.
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A content Uri from a non-document provider is queried directly for _data.
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Only the _data column is requested, and the cursor closes on exit. A null cursor or an
        // empty result returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
