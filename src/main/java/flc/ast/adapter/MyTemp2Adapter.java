/*
 * Shows a list of Integer drawable resource IDs as images. Each item reaches the inner provider,
 * which puts it into the ivTempImg view of the item_my_temp2 layout.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyTemp2Adapter extends StkProviderMultiAdapter<Integer> {
    public MyTemp2Adapter() {
        addItemProvider(new StkSingleSpanProvider());
        // Items are sent to a provider by view type, and this provider answers 1.
        addItemProvider(new Temp2Provider());
    }

    private class Temp2Provider extends BaseItemProvider<Integer> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_temp2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Integer item) {
            // The item must be a valid drawable resource ID because it goes straight into
            // setImageResource, so any other int fails to resolve.
            helper.setImageResource(R.id.ivTempImg, item);
        }
    }
}
