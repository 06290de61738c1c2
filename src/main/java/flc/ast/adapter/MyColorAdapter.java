/*
 * Renders colour swatches from ColorBean items; an empty colour string gets a fixed drawable and a
 * transparent pen preview, and a selected item shows the ivColorSel marker.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ColorBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyColorAdapter extends StkProviderMultiAdapter<ColorBean> {

    /**
     * Color.parseColor reads this as ARGB with alpha 00, which is fully transparent. It is used
     * for the pen preview when the colour string is empty.
     */
    public String transparentColor = "#00000000";

    public MyColorAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new ColorItemProvider());
    }

    public class ColorItemProvider extends BaseItemProvider<ColorBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ColorBean item) {
            // Hides the marker first, so a recycled view does not keep it from an earlier selected
            // item.
            helper.setGone(R.id.ivColorSel, true);

            // colorBJ must not be null, and when not empty it must be a string Color.parseColor
            // accepts, or that call throws IllegalArgumentException.
            if (item.colorBJ.isEmpty()) {
                helper.setBackgroundColor(R.id.tvPenSel, Color.parseColor(transparentColor));
                helper.setBackgroundResource(R.id.tvColorB, R.drawable.ayanse);
            }else {
                helper.setBackgroundColor(R.id.tvColorB, Color.parseColor(item.colorBJ));
                helper.setBackgroundColor(R.id.tvPenSel, Color.parseColor(item.colorBJ));
            }
            if (item.selected) {
                helper.setVisible(R.id.ivColorSel, true);
            }
        }
    }
}
