/*
 * Shows one drawing image from the path in myBitmap and offers delete and save-to-gallery. The
 * caller sets the static fields myBitmap and bean before starting the screen, and being static
 * they outlive the activity. With bean null only the image file is deleted; otherwise the matching
 * entries are removed from the "DrawPath" list and the drawing database. Both delete paths end on
 * HomeActivity.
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
import flc.ast.databinding.ActivityDrawLookBinding;

import util.FileHelper;
import util.JsonUtil;
import json.JsonTypeToken;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

//绘画查看界面
public class DrawLookActivity extends BaseAc<ActivityDrawLookBinding> {

    /**
     * Non-null when the image belongs to a stored drawing record, which decides how delete works.
     */
    public static MyDrawBean bean;
    public static String myBitmap = "";
    /**
     * Set after one successful save so further taps only show a toast; it starts false in each new
     * activity instance.
     */
    private boolean isSave = false;

    @Override
    public int onCreate() {
        return R.layout.activity_draw_look;
    }

    @Override
    public void initView(){
        //点击返回按钮关闭当前页面
        mDataBinding.backImage.setOnClickListener(this);
        //点击删除按钮删除 本地数据
        mDataBinding.deleteLayout.setOnClickListener(this);
        //点击保存按钮去保存到本地相册
        mDataBinding.saveLayout.setOnClickListener(this);
    }

    @Override
    public void initData(){
        // An empty path leaves the image view untouched.
        if (myBitmap.isEmpty()){
            return;
        }
        Glide.with(mContext).load(myBitmap).into(mDataBinding.shootImage);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llDel:  //删除绘画数据
                if(bean==null){
                    // With no record, only the file at myBitmap is deleted.
                    FileHelper.deleteFile(myBitmap);
                    ToastUtils.showShort(R.string.DeleteSuccess);
                    startActivity(HomeActivity.class);
                }else{
                    delData();
                }
                break;
            case R.id.llSave:
                if (isSave) {
                    ToastUtils.showShort(R.string.Downloaded);
                } else{
                    saveImg();
                }
                break;
        }
    }

    /**
     * bean!=null 时是已经保存到列表的绘画数据，删除列表和数据库中的记录，跳转首页
     */
    private void delData() {
        String dataValue = SPUtil.getString(mContext, "DrawPath", "");
        if (!TextUtils.isEmpty(dataValue)) {
            List<MyDrawBean> myTypeBeans = JsonUtil.fromJson(dataValue, new JsonTypeToken<List<MyDrawBean>>() {
            }.getType());
            if (myTypeBeans != null && myTypeBeans.size() > 0) {
                for (int i = 0; i < myTypeBeans.size(); i++) {
                    // Entries match on the image file path. Each match also deletes bean's
                    // database record, and i-- keeps the scan on the element that shifts into the
                    // removed slot.
                    if (myTypeBeans.get(i).getDrawRecord().getImgFilePath().equals(bean.getDrawRecord().getImgFilePath())) {
                        DrawRecordDbUtil.delete(bean.getDrawRecord());
                        myTypeBeans.remove(i--);
                    }
                }
            }
            String json = JsonUtil.toJson(myTypeBeans);
            SPUtil.putString(mContext, "DrawPath", json);
        }
        startActivity(HomeActivity.class);
    }

    /**
     * Shows a progress dialog and copies the private image at myBitmap to public storage in
     * doBackground; accept then closes the dialog and marks the image saved.
     */
    private void saveImg() {
        showDialog(getString(R.string.Downloading));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String s) {
                dismissDialog();
                isSave = true;
                ToastUtils.showShort(R.string.DownloadSucces);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                FileP2pUtil.copyPrivateImgToPublic(mContext, myBitmap);
                emitter.onNext(myBitmap);
            }
        });
    }

}
