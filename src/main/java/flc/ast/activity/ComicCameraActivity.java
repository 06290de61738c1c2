/*
 * Runs a camera screen that takes a photo, saves it as a PNG and opens it in PaperLookActivity.
 * Permission comes first: initData asks for the camera permission, and only once it is granted
 * does initCameraView set the picture size and attach the listener that handles exposure and
 * captured photos. Three boolean flags hold the toggle state of the flash, filter and brightness
 * buttons, and onClickCallback reads them to choose both the camera setting and the button icon.
 * Each time the screen resumes, getRecord reloads the thumbnail from the saved photo folder.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ash.fdgb.qgt.R;

import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.bean.MyPaperBean;
import flc.ast.databinding.ActivityComicCameraBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import util.BitmapFileUtil;
import util.FileHelper;
import util.StorageDirUtil;

public class ComicCameraActivity extends BaseAc<ActivityComicCameraBinding> {
    /**
     * 是否打开闪光灯
     */
    private boolean isOpenFlash = false;
    /**
     * 是否打开漫画滤镜
     */
    private boolean isOpenComic = false;
    /**
     * 亮度调节区域是否展示
     */
    private boolean isLightShow = false;

    /**
     * Returns the layout id that BaseAc uses to inflate this screen.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_comic_camera;
    }

    /**
     * The thumbnail is refreshed on every resume, so it also refreshes after returning from
     * PaperLookActivity or PaperRecordActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        getRecord();
    }

    @Override
    public void initView() {
        //添加展示数量
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivFlashLamp.setOnClickListener(this);
        mDataBinding.ivBrightness.setOnClickListener(this);
        mDataBinding.ivInvert.setOnClickListener(this);
        mDataBinding.ivPaperRecord.setOnClickListener(this);
        mDataBinding.ivShot.setOnClickListener(this);
        mDataBinding.ivComic.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // No camera setup happens here; it waits for the permission callback, so if permission is
        // denied the camera view is never configured.
        getPermission();
    }

    /**
     * Called only from onGranted. setLifecycleOwner lets the camera open and close with this
     * activity's lifecycle.
     */
    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        mDataBinding.cameraView.setLifecycleOwner(this);

        //设置照片拍摄分辨率
        int screenWidth = DensityUtil.getWith(mContext);
        int screenHeight = DensityUtil.getHeight(mContext);
        // Both selectors must pass: maxArea keeps sizes no larger than the screen's area, and the
        // filter keeps only those whose width equals the screen width exactly.
        SizeSelector size = SizeSelectors.maxArea(screenWidth * screenHeight);
        // 只接受宽度等于屏幕宽度的尺寸
        SizeSelector plane = SizeSelectors.withFilter(candidate -> candidate.getWidth() == screenWidth);
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(size, plane));

        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            // The brightness bar is set up here, after the camera has opened, so exposure changes
            // are not sent before the camera exists.
            @Override
            public void onCameraOpened(@NonNull CameraOptions result) {
                // With a max of 40 and a start of 20, the midpoint means no exposure change.
                mDataBinding.sbBrightness.setMax(40);
                mDataBinding.sbBrightness.setProgress(20);
                mDataBinding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Maps progress 0..40 to a correction of -2.0..+2.0. For example, progress
                        // 35 gives (35 - 20) / 10 = 1.5, and progress 5 gives -1.5.
                        mDataBinding.cameraView.setExposureCorrection((progress - 20.0f) / 10.0f);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
            }

            // The loading dialog opened here is closed only in accept, after the file has been
            // written.
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                showDialog(getString(R.string.loading));
                int pictureWidth = result.getSize().getWidth();
                int pictureHeight = result.getSize().getHeight();
                int screenWidth_ = DensityUtil.getWith(mContext);
                int screenHeight_ = DensityUtil.getHeight(mContext);
                // When the photo's area is larger than the screen's, the screen size becomes the
                // bitmap bound instead. For example, a 3000x4000 photo on a 1080x2340 screen gives
                // 12,000,000 > 2,527,200, so the bitmap is requested within 1080x2340.
                if (pictureWidth * pictureHeight > screenWidth_ * screenHeight_) {
                    pictureWidth = screenWidth_;
                    pictureHeight = screenHeight_;
                }
                result.toBitmap(pictureWidth, pictureHeight, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        RxUtil.create(new RxUtil.Callback<String>() {

                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {
                                // Each capture gets a newly generated path ending in .png under
                                // Paper_PATH.
                                String fileName = FileUtil.generateFilePath("/Paper_PATH", ".png");
                                BitmapFileUtil.save(bitmap, fileName, Bitmap.CompressFormat.PNG);
                                // The saved path is passed on to accept, which handles it on the
                                // subscriber side.
                                emitter.onNext(fileName);
                            }

                            @Override
                            public void accept(String s) {
                                dismissDialog();
                                // An empty path skips the preview and navigation, but the dialog
                                // has already been dismissed above.
                                if (!s.isEmpty()) {
                                    Glide.with((Context) mContext).load(s).into(mDataBinding.ivImage);
                                    // PaperLookActivity reads these static fields, so they must be
                                    // set before startActivity. Clearing bean marks that the
                                    // screen is showing a fresh capture rather than a stored
                                    // record.
                                    PaperLookActivity.myBitmap = s;
                                    PaperLookActivity.bean = null;
                                    startActivity(PaperLookActivity.class);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA)
                .reqPermissionDesc(getString(R.string.get_camera_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        initCameraView();
                    }
                }).request();
    }

    /**
     * Wraps every file in the photo folder as an unselected MyPaperBean, then shows the first one
     * in the list as the thumbnail. If the folder is empty, the thumbnail is left as it was.
     */
    private void getRecord() {
        List<MyPaperBean> paperBeanList = new ArrayList<>();
        List<File> fileList = FileHelper.listFiles(StorageDirUtil.getBaseDir() + "/Paper_PATH");
        for (File f : fileList) {
            paperBeanList.add(new MyPaperBean(f.getPath(), false));
        }
        if (paperBeanList.size() > 0) {
            Glide.with(mContext).load(paperBeanList.get(0).getPaperImg()).into(mDataBinding.ivImage);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFlashLamp:
                // Each toggle flips the flag first, then derives both the camera setting and the
                // icon from it, so the two stay in step.
                isOpenFlash = !isOpenFlash;
                // TORCH keeps the light on continuously, instead of firing only at capture.
                mDataBinding.cameraView.setFlash(isOpenFlash ? Flash.TORCH : Flash.OFF);
                mDataBinding.ivFlashLamp.setImageResource(isOpenFlash ? R.drawable.ashanguangd : R.drawable.aguan);
                break;
            case R.id.tvBack:
                finish();
                break;
            case R.id.ivBrightness:
                isLightShow = !isLightShow;
                // INVISIBLE hides the panel but keeps its layout space, so the surrounding views
                // do not shift.
                mDataBinding.llBrightness.setVisibility(isLightShow ? View.VISIBLE : View.INVISIBLE);
                mDataBinding.ivBrightness.setImageResource(isLightShow ? R.drawable.aliangdu : R.drawable.aliangdu11);
                break;
            case R.id.ivInvert:
                // The current side is read from the camera view itself rather than from a flag.
                if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
                    mDataBinding.cameraView.setFacing(Facing.FRONT);
                    mDataBinding.ivInvert.setImageResource(R.drawable.afanzhuangyi);
                } else {
                    mDataBinding.cameraView.setFacing(Facing.BACK);
                    mDataBinding.ivInvert.setImageResource(R.drawable.afanzhuan);
                }
                break;
            case R.id.ivPaperRecord:
                startActivity(PaperRecordActivity.class);
                break;
            case R.id.ivShot:
                // Ignores taps while a capture is in progress, so takePicture is not called twice
                // for the same shot.
                if (mDataBinding.cameraView.isTakingPicture()) return;
                mDataBinding.cameraView.takePicture();
                break;
            case R.id.ivComic:
                isOpenComic = !isOpenComic;
                Filters mcFilter = isOpenComic ? Filters.AUTO_FIX : Filters.NONE;
                // A new filter instance is created on every toggle. AUTO_FIX is used when the
                // toggle is on, and NONE removes the filter.
                mDataBinding.cameraView.setFilter(mcFilter.newInstance());
                mDataBinding.ivComic.setImageResource(isOpenComic ? R.drawable.amanhuaxz : R.drawable.amanhuaz);
                break;
            default:
                break;
        }
    }
}
