package flc.ast.head;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import flc.ast.AppTestBase;
import util.StorageDirUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device the picture screens run on: a picture store answering MediaStore's images uri, a
 * way to put pictures in it, and the saved-heads folder the screens write to.
 */
public abstract class PicturesTestBase extends AppTestBase {
    protected MediaProvider gallery;

    @Before
    public void setUpDevice() {
        // A new provider is registered for each test under MediaStore's authority, so content
        // resolver calls on images uris reach it and no rows carry over between tests.
        gallery = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    protected void grantPictures() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Writes a w x h PNG and enters it in the picture store, added at the given second. */
    protected String addPicture(String name, int w, int h, long dateAdded) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        // Ids follow insert order starting at 1, and openFile relies on that to find the row.
        gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    protected String savedHeadsDir() {
        return StorageDirUtil.getBaseDir() + "/MyHeadscarf";
    }

    /** The saved heads, each checked to be a PNG picture of the given size. */
    protected List<File> savedHeads(int w, int h) {
        List<File> files = FileUtils.listFilesInDir(savedHeadsDir());
        for (File file : files) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            // A file shorter than four bytes is padded with zeros, so it fails the assert instead
            // of throwing.
            byte[] head = Arrays.copyOf(FileIOUtils.readFile2BytesByStream(file), 4);
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
            // Width and height are compared as one "WxH" string, so a failure shows both sides.
            assertEquals(w + "x" + h, options.outWidth + "x" + options.outHeight);
        }
        return files;
    }

    /** The row at position of the list, as laid out on screen. */
    protected View row(RecyclerView list, int position) {
        // Only rows already laid out have a view holder; any other position throws here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected void tap(View view) {
        view.performClick();
        // Idling runs what the click posted before the test checks the result.
        idle();
    }

    /**
     * MediaStore's provider, which Robolectric does not have: rows kept in memory and given back
     * in the order asked for ("column DESC"); a row's file is written under the cache folder.
     */
    public static class MediaProvider extends ContentProvider {
        public final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Selection and its args are ignored, so every row comes back. sortOrder must be
            // "column DIR", where every row has a value for that column that reads as a Long. A
            // null or one-word order throws, and anything but DESC sorts ascending.
            List<ContentValues> sorted = new ArrayList<>(rows);
            String[] order = sortOrder.split(" ");
            Comparator<ContentValues> byColumn = Comparator.comparing(v -> v.getAsLong(order[0]));
            sorted.sort(order[1].equals("DESC") ? byColumn.reversed() : byColumn);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : sorted) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A column the row lacks gives null.
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The uri's id picks both the file and the row: id 3 opens "gallery3" and points the
            // third row's DATA there, replacing the path it had.
            File file = new File(getContext().getCacheDir(), "gallery" + ContentUris.parseId(uri));
            rows.get((int) ContentUris.parseId(uri) - 1).put(MediaStore.Images.Media.DATA, file.getPath());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
