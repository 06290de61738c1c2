/*
 * Offers two ways into drawing: a two-column grid of twelve bundled template drawables that opens
 * the draw board, and four copy buttons that open MyTempActivity with a title string and a number.
 * Both pass their choice through static fields of the target activity, written just before
 * startActivity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.DrawBoardActivity;
import flc.ast.activity.MyTempActivity;
import flc.ast.adapter.MyTempAdapter;
import flc.ast.databinding.FragmentPaintCopyBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PaintCopyFragment extends BaseNoModelFragment<FragmentPaintCopyBinding> {

    /**
     * Holds drawable resource ids, not bean objects, so each item is the int handed to the draw
     * board.
     */
    private MyTempAdapter tempAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_paint_copy;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);

        mDataBinding.rvTempList.setLayoutManager(new GridLayoutManager(mContext, 2));
        tempAdapter = new MyTempAdapter();
        mDataBinding.rvTempList.setAdapter(tempAdapter);
        tempAdapter.setOnItemClickListener(this);
        mDataBinding.ivCopyImg1.setOnClickListener(this);
        mDataBinding.ivCopyImg2.setOnClickListener(this);
        mDataBinding.ivCopyImg3.setOnClickListener(this);
        mDataBinding.ivCopyImg4.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The order here is the grid order: a tap at position 0 gives a001 and a tap at position
        // 11 gives a012.
        List<Integer> tempBeanList = new ArrayList<>();
        tempBeanList.add(R.drawable.a001);
        tempBeanList.add(R.drawable.a002);
        tempBeanList.add(R.drawable.a003);
        tempBeanList.add(R.drawable.a004);
        tempBeanList.add(R.drawable.a005);
        tempBeanList.add(R.drawable.a006);
        tempBeanList.add(R.drawable.a007);
        tempBeanList.add(R.drawable.a008);
        tempBeanList.add(R.drawable.a009);
        tempBeanList.add(R.drawable.a010);
        tempBeanList.add(R.drawable.a011);
        tempBeanList.add(R.drawable.a012);
        if (tempBeanList.size() < 0) return;
        tempAdapter.setList(tempBeanList);
    }

    /**
     * Writes the title and number into MyTempActivity's static fields before starting it, so they
     * are in place when it launches; for example, the second button passes the CopyImg2 string and
     * 2.
     */
    private void GotoMyTemp(String s, int tempNum) {
        MyTempActivity.tempName = s;
        MyTempActivity.tempNum = tempNum;
        startActivity(MyTempActivity.class);
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void onClickCallback(View view) {
        // Views other than the four copy buttons fall through the switch and start nothing.
        switch (view.getId()) {
            case R.id.ivCopyImg1:
                GotoMyTemp(getString(R.string.CopyImg), 1);
                break;
            case R.id.ivCopyImg2:
                GotoMyTemp(getString(R.string.CopyImg2), 2);
                break;
            case R.id.ivCopyImg3:
                GotoMyTemp(getString(R.string.CopyImg3), 3);
                break;
            case R.id.ivCopyImg4:
                GotoMyTemp(getString(R.string.CopyImg4), 4);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        DrawBoardActivity.TempImg = tempAdapter.getItem(position);
        // Cleared on every template launch so that a drawBean left in the static field by an
        // earlier launch does not go along with the new template.
        DrawBoardActivity.drawBean = null;
        startActivity(DrawBoardActivity.class);
    }
}
