/*
 * Shows one saved image whose path arrives in the static myBitmap, and lets the user delete it or
 * copy it to public storage. The static bean decides how deletion works. When bean is null, the
 * file at myBitmap is removed directly. Otherwise the matching record is removed from the drawing
 * database and from the JSON list kept under the "DrawPath" preference. Both delete paths end by
 * starting HomeActivity.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import ash.fdgb.qgt.R;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.vilyever.drawingview.db.DrawRecordDbUtil;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.bean.MyDrawBean;
import flc.ast.databinding.ActivityPaperLookBinding;

import util.FileHelper;
import util.JsonUtil;

import json.JsonTypeToken;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

public class PaperLookActivity extends BaseAc<ActivityPaperLookBinding> {

    public static MyDrawBean bean;
    /**
     * Set only after a copy has finished. Later save taps then show the already-downloaded toast
     * instead of copying again. It belongs to this instance, so it starts false each time the
     * screen is created.
     */
    private boolean isSave = false;

    public static String myBitmap="";

    @Override
    public int onCreate() {
        return R.layout.activity_paper_look;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.deleteLayout.setOnClickListener(this);
        mDataBinding.saveLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no path there is nothing to load, and the image view stays blank.
        if (myBitmap.isEmpty()) return;
        Glide.with(mContext).load(myBitmap).into(mDataBinding.shootImage);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llDel:
                if (bean == null) {
                    FileHelper.deleteFile(myBitmap);
                    ToastUtils.showShort(R.string.DeleteSuccess);
                    startActivity(HomeActivity.class);
                } else {
                    delData();
                }
                break;
            case R.id.llSave:
                if (isSave) {
                    ToastUtils.showShort(R.string.Downloaded);
                } else {
                    saveImg();
                }
                break;
        }
    }

    /**
     * Loads the stored list and drops every entry whose image path equals bean's, deleting each
     * such record from the database. It then writes the shortened list back under the same key.
     * Needs bean to be non-null, which onClickCallback ensures. When the preference is empty
     * nothing is read or written, but HomeActivity still opens.
     */
    private void delData() {
        String linkJson = SPUtil.getString(mContext, "DrawPath", "");
        if (!TextUtils.isEmpty(linkJson)) {
            Type type = new JsonTypeToken<List<MyDrawBean>>() {
            }.getType();
            List<MyDrawBean> shootBeanList = JsonUtil.fromJson(linkJson, type);
            if (shootBeanList != null && shootBeanList.size() > 0) {
                for (int i = 0; i < shootBeanList.size(); i++) {
                    String bitmapPath = shootBeanList.get(i).getDrawRecord().getImgFilePath();
                    // Entries match by image file path, so every entry sharing that path is
                    // removed, not just the first.
                    if (bitmapPath.equals(bean.getDrawRecord().getImgFilePath())) {
                        DrawRecordDbUtil.delete(bean.getDrawRecord());
                        // After removal the next entry moves to index i, so i steps back to
                        // look at it too.
                        shootBeanList.remove(i--);
                    }
                }
            }
            String newLinkJson = JsonUtil.toJson(shootBeanList);
            SPUtil.putString(mContext, "DrawPath", newLinkJson);
        }
        startActivity(HomeActivity.class);
    }

    /**
     * The copy happens in doBackground. accept receives the emitted path, closes the dialog and
     * marks the image as saved.
     */
    private void saveImg() {
        showDialog(getString(R.string.Downloading));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                FileP2pUtil.copyPrivateImgToPublic(mContext, myBitmap);
                emitter.onNext(myBitmap);
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                isSave = true;
                ToastUtils.showShort(R.string.DownloadSucces);
            }
        });
    }
}
