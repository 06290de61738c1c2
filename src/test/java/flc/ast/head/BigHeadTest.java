/*
 * Covers big heads from the tab's model grid through the picker to HeadActivity, using inherited
 * helpers for pictures, permissions, taps, rows and the saved-heads folder. The picker's
 * permission dialog and request are answered by hand, and the picked picture must open the editor
 * with the tapped model shown and marked. The other tests set static fields on HeadActivity and
 * PaperLookActivity to start those screens without the earlier steps. saveHead writes heads where
 * the editor would, so the list, its menu and the preview can each be checked alone.
 */
package flc.ast.head;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ash.fdgb.qgt.R;
import flc.ast.HomeActivity;
import flc.ast.activity.HeadActivity;
import flc.ast.activity.MyHeadActivity;
import flc.ast.activity.PaperLookActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.dialog.HeadEditDialog;
import flc.ast.utils.MyHeadView;
import stark.common.basic.utils.FileUtil;
import util.BitmapFileUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Big heads, from the tab's model grid through the picker to the head editor, and the
 * saved heads with their menu and preview.
 */
public class BigHeadTest extends PicturesTestBase {

    @Test
    public void modelTapAsksForPicturesThenPickOpensEditorWithModelMarked() throws Exception {
        // new.png, the 60x40 picture, must be listed first by the picker and is the one the editor
        // later shows.
        addPicture("old.png", 30, 20, 1);
        addPicture("new.png", 60, 40, 2);
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.tvTab2);
        // The tab's fragment is looked up by tag "2", and requireView fails if it has no view yet.
        RecyclerView models = home.getSupportFragmentManager().findFragmentByTag("2").requireView()
                .findViewById(R.id.rvHeadList);
        // There are twelve models laid out in three columns.
        assertEquals(3, ((GridLayoutManager) models.getLayoutManager()).getSpanCount());
        assertEquals(12, models.getAdapter().getItemCount());
        // Row 2 is the third model, so the editor must show aa03 and mark position 2.
        tap(row(models, 2));

        SelPicActivity picker = start(SelPicActivity.class, nextStarted(home));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(picker.getString(R.string.get_picture_permission),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        // The grant comes before the hand-delivered result, so a check inside the callback sees
        // it.
        grantPictures();
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        RecyclerView pictures = picker.findViewById(R.id.rvPicList);
        assertEquals(2, pictures.getAdapter().getItemCount());
        tap(row(pictures, 0));

        Intent started = nextStarted(picker);
        assertEquals(HeadActivity.class.getName(), started.getComponent().getClassName());
        HeadActivity editor = start(HeadActivity.class, started);
        Bitmap shown = ((BitmapDrawable) headView(editor).getTfImgView().getDrawable()).getBitmap();
        // The width and height are joined into one string so a mismatch shows both in the failure
        // message.
        assertEquals("60x40", shown.getWidth() + "x" + shown.getHeight());
        assertEquals(R.drawable.aa03, modelShown(editor));
        // Exactly one visible row has the chosen background, and it sits at the tapped model's
        // position.
        assertEquals(Collections.singletonList(2), marked(editor));
    }

    @Test
    public void editorSwitchesModelSavesPngAndGoesHome() throws Exception {
        // imgPath, PicModel and PicModelNum are static fields the editor reads, so setting them
        // replaces the picker step.
        HeadActivity.imgPath = addPicture("photo.png", 60, 40, 1);
        HeadActivity.PicModel = R.drawable.aa03;
        // A model number past the last model: the editor opens with the model row empty.
        HeadActivity.PicModelNum = 12;
        assertEquals(0, ((RecyclerView) start(HeadActivity.class).findViewById(R.id.rvHeadList)).getAdapter().getItemCount());
        // With a valid model number the row fills, and tapping row 1 moves both the mark and the
        // shown model to aa02.
        HeadActivity.PicModelNum = 2;
        HeadActivity editor = start(HeadActivity.class);
        tap(row(editor.findViewById(R.id.rvHeadList), 1));
        assertEquals(Collections.singletonList(1), marked(editor));
        assertEquals(R.drawable.aa02, modelShown(editor));

        // After save, the dialog must be closed and exactly one PNG with the head view's width and
        // height must be on disk.
        click(editor, R.id.ivPicSave);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, savedHeads(headView(editor).getWidth(), headView(editor).getHeight()).size());
        View notice = editor.findViewById(R.id.llSaveView);
        assertEquals(View.VISIBLE, notice.getVisibility());
        // idleFor advances the looper's clock, which runs the delayed hide of the notice without a
        // real one-second wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, notice.getVisibility());

        click(editor, R.id.tvBack);
        assertEquals(HomeActivity.class.getName(), nextStarted(editor).getComponent().getClassName());
    }

    @Test
    public void myHeadsShowsEmptyViewOrGridAndTapOpensPreview() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // tvMyHead on the home screen opens the saved-heads list.
        click(home, R.id.tvMyHead);
        MyHeadActivity heads = start(MyHeadActivity.class, nextStarted(home));
        assertEquals(View.VISIBLE, heads.findViewById(R.id.llEmpty).getVisibility());
        assertEquals(View.GONE, heads.findViewById(R.id.rvHeadList).getVisibility());

        // A fresh screen is started so that it lists the head saved after the first one.
        String saved = saveHead();
        heads = start(MyHeadActivity.class);
        RecyclerView grid = heads.findViewById(R.id.rvHeadList);
        assertEquals(View.GONE, heads.findViewById(R.id.llEmpty).getVisibility());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Tapping the only row's image must preview that file by setting
        // PaperLookActivity.myBitmap to its path.
        tap(row(grid, 0).findViewById(R.id.ivHeadImg));
        assertEquals(PaperLookActivity.class.getName(), nextStarted(heads).getComponent().getClassName());
        assertEquals(saved, PaperLookActivity.myBitmap);
    }

    @Test
    public void headMenuSavesToAlbumOrDeletesAndGridReloads() throws Exception {
        String kept = saveHead();
        String deleted = saveHead();
        MyHeadActivity heads = start(MyHeadActivity.class);
        // openMenu finds the row by the path's index in the adapter data, so the order of saves
        // does not matter.
        HeadEditDialog menu = openMenu(heads, kept);
        tap(menu.findViewById(R.id.tvHeadSave));
        assertFalse(menu.isShowing());
        assertEquals(heads.getString(R.string.save_success), toast());
        // Exactly one row reached the gallery, and the file at its DATA path must hold the same
        // bytes as the kept head.
        assertEquals(1, gallery.rows.size());
        assertArrayEquals(FileIOUtils.readFile2BytesByStream(kept),
                FileIOUtils.readFile2BytesByStream(gallery.rows.get(0).getAsString(MediaStore.Images.Media.DATA)));

        menu = openMenu(heads, deleted);
        tap(menu.findViewById(R.id.tvHeadDel));
        assertFalse(menu.isShowing());
        assertFalse(new File(deleted).exists());
        // Delete removes the file and the adapter entry without the screen being restarted.
        assertEquals(Collections.singletonList(kept), heads.head3Adapter.getData());

        // Deleting the last head swaps the grid for the empty view.
        tap(openMenu(heads, kept).findViewById(R.id.tvHeadDel));
        assertEquals(View.VISIBLE, heads.findViewById(R.id.llEmpty).getVisibility());
        assertEquals(View.GONE, heads.findViewById(R.id.rvHeadList).getVisibility());
    }

    @Test
    public void previewSavesToGalleryOnceAndDeletes() throws Exception {
        PaperLookActivity.myBitmap = saveHead();
        // bean is cleared so that only myBitmap describes the picture to the preview.
        PaperLookActivity.bean = null;
        PaperLookActivity look = start(PaperLookActivity.class);
        click(look, R.id.llSave);
        assertEquals(look.getString(R.string.DownloadSucces), toast());
        // A second save must report Downloaded and add no second gallery row.
        click(look, R.id.llSave);
        assertEquals(look.getString(R.string.Downloaded), toast());
        assertEquals(1, gallery.rows.size());

        click(look, R.id.llDel);
        assertFalse(new File(PaperLookActivity.myBitmap).exists());
        assertEquals(look.getString(R.string.DeleteSuccess), toast());
        assertEquals(HomeActivity.class.getName(), nextStarted(look).getComponent().getClassName());
    }

    /** A head saved the way the editor saves it. */
    private String saveHead() {
        // The menu test calls this twice and needs the two calls to give different paths.
        String path = FileUtil.generateFilePath("/MyHeadscarf", ".png");
        BitmapFileUtil.save(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888), path, Bitmap.CompressFormat.PNG);
        return path;
    }

    private HeadEditDialog openMenu(MyHeadActivity heads, String path) {
        RecyclerView grid = heads.findViewById(R.id.rvHeadList);
        // The menu opens from the row's ivHeadBot button, not from the row itself.
        tap(row(grid, heads.head3Adapter.getData().indexOf(path)).findViewById(R.id.ivHeadBot));
        HeadEditDialog menu = (HeadEditDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        return menu;
    }

    private MyHeadView headView(HeadActivity editor) {
        return editor.findViewById(R.id.myHeadView);
    }

    private int modelShown(HeadActivity editor) {
        ImageView model = headView(editor).getModelImgView();
        return shadowOf(model.getDrawable()).getCreatedFromResId();
    }

    /** The positions of the model row marked as chosen. */
    private List<Integer> marked(HeadActivity editor) {
        RecyclerView list = editor.findViewById(R.id.rvHeadList);
        List<Integer> marked = new ArrayList<>();
        // Only laid-out children are checked, so a marked position scrolled off screen would not
        // be listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts as chosen when its background was created from shape_bjbk13_714ffo.
            if (shadowOf(row.getBackground()).getCreatedFromResId() == R.drawable.shape_bjbk13_714ffo) {
                marked.add(list.getChildAdapterPosition(row));
            }
        }
        return marked;
    }
}
