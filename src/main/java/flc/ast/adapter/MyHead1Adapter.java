/*
 * Shows a grid or list of avatar images, where each MyHeadBean supplies a drawable resource id. No
 * selection state is drawn.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyHeadBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyHead1Adapter extends StkProviderMultiAdapter<MyHeadBean> {
    public MyHead1Adapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new Head1ItemProvider());
    }
    public class Head1ItemProvider extends BaseItemProvider<MyHeadBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_head;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyHeadBean item) {
            // getHeadImg must return a drawable resource id, because setImageResource takes an int
            // resource.
            helper.setImageResource(R.id.ivHeadImg, item.getHeadImg());
        }
    }
}
