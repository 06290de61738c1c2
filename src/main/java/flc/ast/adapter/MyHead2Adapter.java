/*
 * Shows selectable avatars from MyHeadBean drawable ids, with a border background that changes
 * when the item's selected flag is set.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyHeadBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyHead2Adapter extends StkProviderMultiAdapter<MyHeadBean> {
    public MyHead2Adapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new Head2ItemProvider());
    }
    public class Head2ItemProvider extends BaseItemProvider<MyHeadBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_head2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyHeadBean item) {
            helper.setImageResource(R.id.ivHeadImg, item.getHeadImg());
            // The unselected background is set first, so a recycled row that was selected does not
            // keep the highlighted border.
            helper.setBackgroundResource(R.id.rlHeadSel, R.drawable.shape_bjbk13_df);
            if (item.selected) {
                helper.setBackgroundResource(R.id.rlHeadSel, R.drawable.shape_bjbk13_714ffo);
            }
        }
    }
}
