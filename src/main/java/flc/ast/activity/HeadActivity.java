package flc.ast.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.MyHead2Adapter;
import flc.ast.bean.MyHeadBean;
import flc.ast.databinding.ActivityHeadBinding;

import util.BitmapFileUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import data.HeadBeanRepo;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Shows the picture at imgPath with a model image laid over it in myHeadView. The user picks the
 * model from a horizontal list, and the combined view can be saved as a PNG.
 */
public class HeadActivity extends BaseAc<ActivityHeadBinding> {
    private MyHead2Adapter head2Adapter;
    private int posOld = 0;

    /**
     * These statics are set before this screen opens and are read once in initData. PicModelNum
     * indexes the HeadBeanRepo list and PicModel is the drawable shown first.
     */
    public static String imgPath = "";
    public static int PicModelNum = 0;
    public static int PicModel = R.drawable.aa01;

    @Override
    public int onCreate() {
        return R.layout.activity_head;
    }

    @Override
    public void initData() {
        mDataBinding.myHeadView.getTfImgView().setImageURI(Uri.parse(imgPath));
        mDataBinding.myHeadView.getModelImgView().setImageResource(PicModel);
        mDataBinding.myHeadView.getModelImgView().setScaleType(ImageView.ScaleType.CENTER_CROP);

        // When PicModelNum is not a position of the list the method returns early, so the adapter
        // stays empty and nothing is marked selected.
        List<MyHeadBean> headBeans = HeadBeanRepo.getHeadList();
        if (headBeans.size() <= PicModelNum) {
            return;
        }
        // The preset model is marked selected and its position is remembered in posOld, so the
        // first tap in the list can clear it.
        headBeans.get(PicModelNum).selected = true;
        posOld = PicModelNum;

        head2Adapter.setList(headBeans);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.rvHeadList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        head2Adapter = new MyHead2Adapter();
        mDataBinding.rvHeadList.setAdapter(head2Adapter);
        head2Adapter.setOnItemClickListener(this);
        mDataBinding.ivPicSave.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // The old row is cleared before the new one is marked, so only one item is ever selected.
        // Only these two rows are rebound, not the whole list.
        head2Adapter.getItem(posOld).selected = false;
        head2Adapter.notifyItemChanged(posOld);

        posOld = position;
        head2Adapter.getItem(posOld).selected = true;
        head2Adapter.notifyItemChanged(posOld);
        mDataBinding.myHeadView.getModelImgView().setImageResource(head2Adapter.getItem(position).getHeadImg());
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                startActivity(HomeActivity.class);
                break;
            case R.id.ivPicSave:
                SaveMyHeadscarf();
                break;
        }
    }

    /**
     * Captures myHeadView as a bitmap on a background thread and writes it as a PNG under
     * /MyHeadscarf. That is the same folder MyHeadActivity lists.
     */
    private void SaveMyHeadscarf() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String s) {
                dismissDialog();
                // The saved notice llSaveView is shown, then hidden again 1000 ms later.
                mDataBinding.llSaveView.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> mDataBinding.llSaveView.setVisibility(View.GONE),1000);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                Bitmap bitmap= BitmapFileUtil
                        .viewToBitmap(mDataBinding.myHeadView);
                //保存图片
                String filePath= FileUtil
                        .generateFilePath("/MyHeadscarf", ".png");
                BitmapFileUtil.save(bitmap,filePath,  Bitmap.CompressFormat.PNG);
                // The new file path is emitted to accept, which does not read it.
                emitter.onNext(filePath);
            }
        });
    }
}
