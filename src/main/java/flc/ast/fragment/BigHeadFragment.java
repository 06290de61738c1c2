/*
 * Shows a three-column grid of head images from HeadBeanRepo and starts either the comic camera or
 * the picture picker. Choices reach SelPicActivity through its static fields, which are set just
 * before it starts: kind 2 plus the tapped image and its position for a grid item, or kind 1 for
 * the picture-comic button.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.ComicCameraActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.adapter.MyHead1Adapter;
import flc.ast.bean.MyHeadBean;
import flc.ast.databinding.FragmentBigHeadBinding;

import java.util.List;

import data.HeadBeanRepo;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class BigHeadFragment extends BaseNoModelFragment<FragmentBigHeadBinding> {

    /**
     * Null until initView creates it; initData fills it and item taps read from it.
     */
    private MyHead1Adapter head1Adapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_big_head;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);

        mDataBinding.ivComicCamera.setOnClickListener(this);
        mDataBinding.ivPicComic.setOnClickListener(this);
        mDataBinding.rvHeadList.setLayoutManager(new GridLayoutManager(mContext, 3));
        head1Adapter = new MyHead1Adapter();
        mDataBinding.rvHeadList.setAdapter(head1Adapter);
        head1Adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SelPicActivity.kind = 2;
        SelPicActivity.PicModel = head1Adapter.getItem(position).getHeadImg();
        // The position is an index into the list from HeadBeanRepo, because initData gives that
        // list to the adapter unchanged.
        SelPicActivity.PicModelNum = position;
        startActivity(SelPicActivity.class);
    }

    @Override
    public void onClickCallback(View view) {
        // Stays null only on the default path, and that path returns before startActivity, so
        // other views start nothing.
        Class<?> gotoCls = null;
        switch (view.getId()) {
            case R.id.ivComicCamera:
                gotoCls = ComicCameraActivity.class;
                break;
            case R.id.ivPicComic:
                // Only kind is set here, so PicModel and PicModelNum keep whatever an earlier grid
                // tap stored.
                SelPicActivity.kind = 1;
                gotoCls = SelPicActivity.class;
                break;
            default:
                return;
        }
        startActivity(gotoCls);
    }

    @Override
    public void initData() {
        List<MyHeadBean> myHeadBeanList = HeadBeanRepo.getHeadList();
        if (myHeadBeanList.size() < 0) return;
        head1Adapter.setList(myHeadBeanList);
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
