package cn.calvito.jmwifi.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import cn.calvito.jmwifi.bean.Mp3Info;
import cn.calvito.publicble.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Songs on the device from the media store, and their cover pictures.
 */
public class MusicUtils {

    /**
     * Every media-store entry marked as music, in the store's default order; empty when the store
     * gives no cursor.
     */
    public static List<Mp3Info> getMp3Infos(Context context) {
        List<Mp3Info> mp3Infos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION},
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        if (cursor == null) {
            return mp3Infos;
        }
        while (cursor.moveToNext()) {
            mp3Infos.add(new Mp3Info(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getLong(5)));
        }
        cursor.close();
        return mp3Infos;
    }

    /**
     * The album's cover, or the song's own when albumId is negative. With no cover it gives the
     * default picture if allowDefault is set, otherwise null. small halves the picture.
     */
    public static Bitmap getArtwork(Context context, long songId, long albumId, boolean allowDefault, boolean small) {
        Uri uri = albumId < 0 ? Uri.parse("content://media/external/audio/media/" + songId + "/albumart")
                : ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
        Bitmap bitmap = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, sampleOptions(small));
        } catch (Exception e) {
            // no cover for this song
        }
        if (bitmap == null && allowDefault) {
            return getDefaultArtwork(context, small);
        }
        return bitmap;
    }

    public static Bitmap getDefaultArtwork(Context context, boolean small) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon, sampleOptions(small));
    }

    private static BitmapFactory.Options sampleOptions(boolean small) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = small ? 2 : 1;
        return options;
    }
}
