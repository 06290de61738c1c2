/*
 * Shows avatars given as plain strings, which Glide loads as whatever location each string holds.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import ash.fdgb.qgt.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyHead3Adapter extends StkProviderMultiAdapter<String> {
    public MyHead3Adapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new Head3ItemProvider());
    }
    public class Head3ItemProvider extends BaseItemProvider<String> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_head3;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            // Glide loads into the row's ImageView, which cancels any earlier load still pending
            // on that recycled view.
            Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.ivHeadImg));
        }
    }
}
