package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelAlbumAdapter;
import flc.ast.databinding.ActivitySelPicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Picture picker over the device's images, newest first. What a pick does depends on kind, set by
 * the caller before start: 1 opens PicComicActivity on the picture, 2 opens HeadActivity with the
 * head model in PicModel (its list position in PicModelNum), 31 and 32 return the path to
 * FreeDrawActivity as its background ("ImgWellPath") or reference picture ("ReferImgPath").
 */
public class SelPicActivity extends BaseAc<ActivitySelPicBinding> {
    /**
     * Static, so the last caller's value stays. Each caller sets kind, and for kind 2 the model
     * fields, before starting this screen.
     */
    public static int kind = 1;
    /**
     * Read only when kind is 2.
     */
    public static int PicModel = R.drawable.aa01;
    public static int PicModelNum = 0;
    private SelAlbumAdapter albumAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_pic;
    }

    @Override
    public void initView() {
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.rvPicList.setLayoutManager(new GridLayoutManager(mContext, 3));
        albumAdapter = new SelAlbumAdapter();
        mDataBinding.rvPicList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The pictures load only once the read permission is granted.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        StkPermissionHelper.permission(permission)
                .reqPermissionDesc(getString(R.string.get_picture_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getPictures();
                    }
                }).request();
    }

    /**
     * Reads the paths of all images in the media store off the main thread, then shows them, or
     * the empty notice when there are none.
     */
    private void getPictures() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> pictures = new ArrayList<>();
                // Only the DATA column is requested, so column 0 is the file path. DATE_ADDED DESC
                // puts the newest first, and the cursor is closed on leaving the block.
                try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                    // A null cursor yields an empty list, not an error.
                    while (cursor != null && cursor.moveToNext()) {
                        pictures.add(new SelectMediaEntity(cursor.getString(0)));
                    }
                }
                // One list is emitted even when it is empty, so accept() always updates the empty
                // notice.
                emitter.onNext(pictures);
            }

            @Override
            public void accept(List<SelectMediaEntity> pictures) {
                albumAdapter.setList(pictures);
                mDataBinding.tvEmpty.setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);
                mDataBinding.rvPicList.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvBack) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String path = albumAdapter.getItem(position).getPath();
        // Any other kind ignores the pick and keeps the picker open.
        switch (kind) {
            // Kinds 1 and 2 leave this screen on the back stack; 31 and 32 close it.
            case 1:
                PicComicActivity.imgPath = path;
                startActivity(PicComicActivity.class);
                break;
            case 2:
                HeadActivity.imgPath = path;
                // Copied across as they were set on this screen.
                HeadActivity.PicModel = PicModel;
                HeadActivity.PicModelNum = PicModelNum;
                startActivity(HeadActivity.class);
                break;
            case 31:
                // The result reaches only a caller that started this screen for a result.
                setResult(RESULT_OK, new Intent().putExtra("ImgWellPath", path));
                finish();
                break;
            case 32:
                setResult(RESULT_OK, new Intent().putExtra("ReferImgPath", path));
                finish();
                break;
        }
    }
}
