/*
 * Shows a two-column grid of template drawables picked by the static tempNum and titled by
 * tempName. A caller sets both before starting this screen. initView wires the grid, adapter and
 * back button. initData then fills the title and, through getTempDate, the adapter's list, so the
 * adapter must exist first. Tapping a cell hands that drawable's resource ID to DrawBoardActivity
 * through its static fields and opens it.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyTemp2Adapter;
import flc.ast.databinding.ActivityMyTempBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class MyTempActivity extends BaseAc<ActivityMyTempBinding> {

    /**
     * Title for the back button. Being static, it keeps the last value any caller set. An empty
     * value makes initData skip both the title and the grid.
     */
    public static String tempName = "";

    /**
     * Selects which template set getTempDate loads; only 1 to 4 match a case, and it starts at 1.
     */
    public static int tempNum =1;

    private MyTemp2Adapter tempAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_my_temp;
    }

    /**
     * Builds a fresh list of 18 drawable resource IDs for the set picked by tempNum and replaces
     * the adapter's contents with it. Set 3 holds hb37 to hb54 and set 4 holds hb19 to hb36, so
     * the hb numbers do not follow set order. A tempNum outside 1 to 4 matches no case, so an
     * empty list goes to the adapter. Must run after initView has created tempAdapter.
     */
    private void getTempDate() {
        List<Integer> integerList = new ArrayList<>();
        switch (tempNum){
            case 1:
                integerList.add(R.drawable.hb1);
                integerList.add(R.drawable.hb2);
                integerList.add(R.drawable.hb3);
                integerList.add(R.drawable.hb4);
                integerList.add(R.drawable.hb5);
                integerList.add(R.drawable.hb6);
                integerList.add(R.drawable.hb7);
                integerList.add(R.drawable.hb8);
                integerList.add(R.drawable.hb9);
                integerList.add(R.drawable.hb10);
                integerList.add(R.drawable.hb11);
                integerList.add(R.drawable.hb12);
                integerList.add(R.drawable.hb13);
                integerList.add(R.drawable.hb14);
                integerList.add(R.drawable.hb15);
                integerList.add(R.drawable.hb16);
                integerList.add(R.drawable.hb17);
                integerList.add(R.drawable.hb18);
                break;
            case  2:
                integerList.add(R.drawable.d001);
                integerList.add(R.drawable.d002);
                integerList.add(R.drawable.d003);
                integerList.add(R.drawable.d004);
                integerList.add(R.drawable.d005);
                integerList.add(R.drawable.d006);
                integerList.add(R.drawable.d007);
                integerList.add(R.drawable.d008);
                integerList.add(R.drawable.d009);
                integerList.add(R.drawable.d010);
                integerList.add(R.drawable.d011);
                integerList.add(R.drawable.d012);
                integerList.add(R.drawable.d013);
                integerList.add(R.drawable.d014);
                integerList.add(R.drawable.d015);
                integerList.add(R.drawable.d016);
                integerList.add(R.drawable.d017);
                integerList.add(R.drawable.d018);
                break;
            case 3:
                integerList.add(R.drawable.hb37);
                integerList.add(R.drawable.hb38);
                integerList.add(R.drawable.hb39);
                integerList.add(R.drawable.hb40);
                integerList.add(R.drawable.hb41);
                integerList.add(R.drawable.hb42);
                integerList.add(R.drawable.hb43);
                integerList.add(R.drawable.hb44);
                integerList.add(R.drawable.hb45);
                integerList.add(R.drawable.hb46);
                integerList.add(R.drawable.hb47);
                integerList.add(R.drawable.hb48);
                integerList.add(R.drawable.hb49);
                integerList.add(R.drawable.hb50);
                integerList.add(R.drawable.hb51);
                integerList.add(R.drawable.hb52);
                integerList.add(R.drawable.hb53);
                integerList.add(R.drawable.hb54);
                break;
            case 4:
                integerList.add(R.drawable.hb19);
                integerList.add(R.drawable.hb20);
                integerList.add(R.drawable.hb21);
                integerList.add(R.drawable.hb22);
                integerList.add(R.drawable.hb23);
                integerList.add(R.drawable.hb24);
                integerList.add(R.drawable.hb25);
                integerList.add(R.drawable.hb26);
                integerList.add(R.drawable.hb27);
                integerList.add(R.drawable.hb28);
                integerList.add(R.drawable.hb29);
                integerList.add(R.drawable.hb30);
                integerList.add(R.drawable.hb31);
                integerList.add(R.drawable.hb32);
                integerList.add(R.drawable.hb33);
                integerList.add(R.drawable.hb34);
                integerList.add(R.drawable.hb35);
                integerList.add(R.drawable.hb36);
                break;
        }
        if (integerList.size() < 0) return;
        tempAdapter.setList(integerList);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        // Two columns, so each 18-item set fills nine rows.
        mDataBinding.tempList.setLayoutManager(new GridLayoutManager(mContext, 2));
        tempAdapter = new MyTemp2Adapter();
        mDataBinding.tempList.setAdapter(tempAdapter);
        // The activity itself is the listener; taps reach onItemClickCallback below.
        tempAdapter.setOnItemClickListener(this);

        mDataBinding.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // No title means no set was chosen, so the grid stays empty and the back text keeps its
        // layout value.
        if (tempName.isEmpty()) return;
        mDataBinding.backText.setText(tempName);
        getTempDate();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Adapter items are drawable resource IDs, so TempImg receives an int ID, not a path or
        // bitmap. drawBean is set to null alongside it before DrawBoardActivity starts.
        DrawBoardActivity.TempImg = tempAdapter.getItem(position);
        DrawBoardActivity.drawBean = null;
        startActivity(DrawBoardActivity.class);
    }
}
