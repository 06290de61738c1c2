/*
 * Renders MyTypeBean entries as type labels; an entry with an empty type becomes an add button
 * instead of a label, and a selected entry gets a highlighted background with white text.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyTypeBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyMoreAdapter extends StkProviderMultiAdapter<MyTypeBean> {
    public MyMoreAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new MoreItemProvider());
    }

    public class MoreItemProvider extends BaseItemProvider<MyTypeBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_more;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyTypeBean item) {
            helper.setText(R.id.tvMoreType, item.getMyType());
            // Resets the background and text colour before the selected check, so recycled rows do
            // not keep a highlight.
            helper.setBackgroundResource(R.id.tvMoreType, R.drawable.shape_bj12_f7);
            helper.setTextColor(R.id.tvMoreType, Color.parseColor("#000000"));
            // An empty type is the add slot: the add image shows and the label is removed from
            // layout. getMyType must not be null.
            if (item.getMyType().isEmpty()){
                helper.setVisible(R.id.ivMoreAdd, true);
                helper.setGone(R.id.tvMoreType, true);
            }else {
                helper.setVisible(R.id.tvMoreType, true);
                helper.setGone(R.id.ivMoreAdd, true);
            }
            // A selected add slot only restyles the hidden label, so nothing visible changes.
            if (item.selected){
                helper.setBackgroundResource(R.id.tvMoreType, R.drawable.shape_bj12_714ffo);
                helper.setTextColor(R.id.tvMoreType, Color.parseColor("#FFFFFF"));
            }
        }
    }
}
