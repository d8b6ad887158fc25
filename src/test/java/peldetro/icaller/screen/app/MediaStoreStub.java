/*
 * Records inserted media rows in a list and serves them back by the numeric id at the end of the
 * URI. insert appends the values and answers with the URI plus an id equal to the new list size,
 * so ids start at 1. getType and openFile turn that id back into a list index. openFile opens the
 * row's stored file path read-only. query, delete and update change nothing.
 */
package peldetro.icaller.screen.app;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The phone's media store for the tests, as an app targeting SDK 28 sees it: entries keep their file path. */
public class MediaStoreStub extends ContentProvider {
    /**
     * Package-visible so tests can read what the screen inserted; index i holds the row with id i
     * + 1, and rows are never removed.
     */
    final List<ContentValues> rows = new ArrayList<>();

    @Override public boolean onCreate() { return true; }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        // The third insert, for example, leaves three rows and answers with id 3.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    private ContentValues row(Uri uri) {
        // Id 3 maps to index 2; an id outside 1..size makes List.get throw
        // IndexOutOfBoundsException.
        return rows.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public String getType(Uri uri) {
        return row(uri).getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored: the stored DATA path is always opened read-only.
        return ParcelFileDescriptor.open(new File(row(uri).getAsString(MediaStore.MediaColumns.DATA)),
                ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
