/*
 * Shows selectable shapes, where each MyShapeBean gives a drawable id, and the border background
 * turns highlighted when the item's selected flag is set.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyShapeBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyShapeAdapter extends StkProviderMultiAdapter<MyShapeBean> {
    public MyShapeAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new ShapeItemProvider());
    }

    public class ShapeItemProvider extends BaseItemProvider<MyShapeBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_shape;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyShapeBean item) {
            helper.setImageResource(R.id.ivShapeImg, item.getShapeImg());
            // The unselected border is applied first, and replaced only for selected items, so
            // recycled rows are reset each time they are bound.
            helper.setBackgroundResource(R.id.rlShapeSel, R.drawable.shape_bjbk8_w_df);
            if (item.selected) {
                helper.setBackgroundResource(R.id.rlShapeSel, R.drawable.shape_bjbk8_w_714ff0);
            }
        }
    }
}
