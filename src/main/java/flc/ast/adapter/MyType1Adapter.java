/*
 * Renders a list of MyTypeBean names in which only selected entries are highlighted. Each bind
 * first resets the row to the plain look: no background, grey text and a hidden edit icon. If
 * item.selected is true, it then applies the highlight drawable and white text, and it shows the
 * edit icon unless the name equals the localized Unclassified string.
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

public class MyType1Adapter extends StkProviderMultiAdapter<MyTypeBean> {
    public MyType1Adapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new Type1Provider());
    }

    private class Type1Provider extends BaseItemProvider<MyTypeBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_type1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyTypeBean item) {
            helper.setText(R.id.tvNameType, item.getMyType());
            // The reset has to come first because row views are reused. Without it, a row that
            // once held a selected item would keep its highlight and edit icon when it shows an
            // unselected one.
            helper.getView(R.id.llTypeView).setBackground(null);
            helper.setTextColor(R.id.tvNameType, Color.parseColor("#B7B7B7"));
            helper.setGone(R.id.ivTypeEdit, true);
            if (item.selected) {
                helper.setBackgroundResource(R.id.llTypeView, R.drawable.shape_bj23_714ffo);
                helper.setTextColor(R.id.tvNameType, Color.parseColor("#FFFFFF"));
                // The name is compared with the localized string, so the check depends on both
                // using the same text. If item.getMyType() is null, equals throws.
                if (item.getMyType().equals(getContext().getString(R.string.Unclassified))) {
                    helper.setGone(R.id.ivTypeEdit, true);
                } else {
                    helper.setVisible(R.id.ivTypeEdit, true);
                }
            }
        }
    }
}
