/*
 * Answers every contacts query with a one-column cursor of display names, matched only on the
 * URI's last path segment. 5550100 gets one row, "Alice", and any other number gets an empty
 * cursor. The write methods change nothing.
 */
package peldetro.icaller.screen.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

/** The phone's contacts for the tests: one contact, "Alice", at 5550100. */
public class ContactsStub extends ContentProvider {
    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME});
        // Projection, selection and arguments are ignored, so a lookup only matches when the
        // number is in the path.
        if ("5550100".equals(uri.getLastPathSegment())) cursor.addRow(new Object[] {"Alice"});
        return cursor;
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
