/*
 * Shows a list of Integer drawable resource IDs as images. Each item reaches the inner provider,
 * which puts it into the ivTempImg view of the item_my_temp layout.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyTempAdapter extends StkProviderMultiAdapter<Integer> {
    public MyTempAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        // Items are sent to a provider by view type, and this provider answers 1.
        addItemProvider(new TempProvider());
    }

    private class TempProvider extends BaseItemProvider<Integer> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_temp;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Integer item) {
            // The item goes straight into setImageResource, so it must be a drawable resource ID
            // and not some other int.
            helper.setImageResource(R.id.ivTempImg, item);
        }
    }
}
