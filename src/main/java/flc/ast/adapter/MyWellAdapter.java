/*
 * Binds each MyWellBean to an image plus a selection frame. The image comes from getWellImg as a
 * drawable resource ID. The frame starts with the default border and a hidden check icon, and it
 * switches to the other border with the icon visible only when item.selected is true.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyWellBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyWellAdapter extends StkProviderMultiAdapter<MyWellBean> {
    public MyWellAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new WellProvider());
    }

    private class WellProvider extends BaseItemProvider<MyWellBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_well;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyWellBean item) {
            helper.setImageResource(R.id.ivWellImg, item.getWellImg());

            // The defaults are set on every bind so that a reused row never keeps the check icon
            // or border from a selected item it showed before.
            helper.setGone(R.id.ivWellSel, true);
            helper.setBackgroundResource(R.id.rlWellSel, R.drawable.shape_bjbk8_w_df);
            if (item.selected) {
                helper.setBackgroundResource(R.id.rlWellSel, R.drawable.shape_bjbk8_w_714ff0);
                helper.setVisible(R.id.ivWellSel, true);
            }
        }
    }
}
