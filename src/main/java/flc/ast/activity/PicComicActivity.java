/*
 * Turns the image at the static imgPath into a stylised picture in one of two modes and saves the
 * result as a PNG. Mode 1 (kind 1) runs a cartoon model through CartoonsController on glImgView.
 * Mode 2 (kind 2) shows the same image in gpuImgView under a Sobel edge filter whose line size
 * follows the strength seek bar. The two touch listeners switch the visible panels and kind, and
 * the save button picks its save method from kind. The controller is created in getInit and
 * released in onDestroy.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import ash.fdgb.qgt.R;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.stark.cartoonutil.lib.BaseController;
import com.stark.cartoonutil.lib.CartoonsController;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityPicComicBinding;

import util.BitmapFileUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import listener.ModeSwitchTouchListener;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicComicActivity extends BaseAc<ActivityPicComicBinding> {
    /**
     * Must be set by the caller before launch. An empty path makes initData return before any
     * image, controller or seek bar is set up.
     */
    public static String imgPath="";

    /**
     * 1 means cartoon mode and 2 means edge-filter mode. It starts in cartoon mode and decides
     * which save method runs.
     */
    private int kind = 1;

    private CartoonsController cartoonsController;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_comic;
    }

    /**
     * Attached to the mode-one tab. Only its mode-two callback acts: it hides the cartoon panels
     * and shows the edge panels together with the brightness bar.
     */
    public View.OnTouchListener Mode1 = new ModeSwitchTouchListener(mContext) {
        @Override
        public void onModeOne() {

        }

        @Override
        public void onModeTwo() {
            kind = 2;
            mDataBinding.llMode1.setVisibility(View.GONE);
            mDataBinding.llGlImgView.setVisibility(View.GONE);

            mDataBinding.llMode2.setVisibility(View.VISIBLE);
            mDataBinding.llBrightness.setVisibility(View.VISIBLE);
            mDataBinding.llGpuImgView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Attached to the mode-two tab. Its mode-one callback restores the cartoon panels. The
     * brightness bar becomes INVISIBLE rather than GONE, so it keeps its layout space.
     */
    public View.OnTouchListener Mode2 = new ModeSwitchTouchListener(mContext) {
        @Override
        public void onModeOne() {
            kind = 1;
            mDataBinding.llMode1.setVisibility(View.VISIBLE);
            mDataBinding.llGlImgView.setVisibility(View.VISIBLE);

            mDataBinding.llMode2.setVisibility(View.GONE);
            mDataBinding.llBrightness.setVisibility(View.INVISIBLE);
            mDataBinding.llGpuImgView.setVisibility(View.GONE);
        }

        @Override
        public void onModeTwo() {

        }
    };

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivPicSave.setOnClickListener(this);
        mDataBinding.tvMode1.setOnTouchListener(Mode1);
        mDataBinding.tvMode2.setOnTouchListener(Mode2);
    }

    @Override
    public void initData() {
        if (imgPath.isEmpty()) return;
        getInit();

        // The listener is set before the filter is attached at the end of this method. The cast in
        // onProgressChanged relies on gpuImgView's filter being the Sobel filter.
        mDataBinding.sbStrength
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // No-op
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // No-op
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        ((GPUImageSobelEdgeDetectionFilter) mDataBinding.gpuImgView.getFilter())
                                .setLineSize(calLineSize(progress));
                        mDataBinding.gpuImgView.requestRender();
                    }
                });

        // The file is decoded a second time here, separately from the bitmap that getInit gives to
        // glImgView.
        mDataBinding.gpuImgView.setImage(StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath));
        mDataBinding.gpuImgView.setFilter(new GPUImageSobelEdgeDetectionFilter());
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPicSave:
                if (kind == 1) {
                    SaveLibrary();
                } else {
                    saveImg();
                }
                break;
            case R.id.tvBack:
                startActivity(HomeActivity.class);
                break;
        }
    }

    /**
     * Writes the cartoon result to a new PNG path under MyHeadscarf, using glImgView's current
     * width over height as the aspect ratio. On success a confirmation view shows for one second;
     * on failure a toast is shown instead.
     */
    private void SaveLibrary() {
        showDialog(getString(R.string.saving));
        String p = FileUtil.generateFilePath("/MyHeadscarf", ".png");
        float aspectRatio = mDataBinding.glImgView.getWidth() * 1.0f / mDataBinding.glImgView.getHeight();
        cartoonsController.save(aspectRatio, p, new BaseController.SaveCallback() {
            @Override
            public void onSuccess(String path) {
                dismissDialog();
                mDataBinding.llSaveView.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> mDataBinding.llSaveView.setVisibility(View.GONE), 1000);
            }

            @Override
            public void onFailure(Exception e) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_failure);
            }
        });
    }

    /**
     * Maps seek bar progress linearly onto line size: progress 100 gives 5.0, and progress 40
     * gives 5 × 40 / 100 = 2.0.
     */
    private float calLineSize(int progress) {
        return 5.0f * progress / 100.0f + 0.0f;
    }

    /**
     * Captures what gpuImgView currently renders, with its filter applied, and writes it as a PNG
     * under MyHeadscarf.
     */
    private void saveImg() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                Bitmap bitmap = null;
                try {
                    bitmap = mDataBinding.gpuImgView.capture();
                    String p = FileUtil.generateFilePath("/MyHeadscarf", ".png");
                    BitmapFileUtil.save(bitmap, p, Bitmap.CompressFormat.PNG);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // If an interrupt occurs, bitmap is still null. accept shows the failure message
                // only then (told by a flag, as RxJava does not pass null values on).
                emitter.onNext(bitmap != null);
            }

            @Override
            public void accept(Boolean captured) {
                dismissDialog();
                if (captured) {
                    mDataBinding.llSaveView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(() -> mDataBinding.llSaveView.setVisibility(View.GONE), 1000);
                } else {
                    ToastUtils.showShort(R.string.save_failure);
                }
            }
        });
    }

    /**
     * Builds a new controller on glImgView and sizes that view to the decoded bitmap's pixel
     * dimensions. It then gives the view a copy of the bitmap and starts the cartoon model. If the
     * file cannot be decoded, the dialog is closed and no image is set.
     */
    private void getInit() {
        showDialog(getString(R.string.Processing));
        cartoonsController = new CartoonsController(mContext, mDataBinding.glImgView);
        String imgPath = PicComicActivity.imgPath;
        Bitmap bitmap = StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath);
        ViewGroup.LayoutParams layoutParams = mDataBinding.glImgView.getLayoutParams();
        if (bitmap == null) {
            dismissDialog();
            return;
        }
        layoutParams.width = bitmap.getWidth();
        layoutParams.height = bitmap.getHeight();
        mDataBinding.glImgView.setLayoutParams(layoutParams);
        // The view gets its own copy of the bitmap, with the same config and mutability as the
        // decoded one.
        mDataBinding.glImgView.setImageSrc(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()), true);
        // The model is applied off the main thread; close the dialog on the UI thread when done
        cartoonsController.applyCartoonsModel(() -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }));
    }

    /**
     * Left empty, so the system back key does nothing here. The back text, which opens
     * HomeActivity, is the way out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only when getInit never ran, as with an empty imgPath. Setting it to null
        // afterwards prevents a second release.
        if (cartoonsController != null) {
            cartoonsController.release();
            cartoonsController = null;
        }
    }
}
