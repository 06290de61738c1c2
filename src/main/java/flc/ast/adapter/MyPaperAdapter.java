/*
 * Shows paper images from MyPaperBean items, loaded through Glide, with no text or selection
 * state.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import ash.fdgb.qgt.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyPaperBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyPaperAdapter extends StkProviderMultiAdapter<MyPaperBean> {
    public MyPaperAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new PaperItemProvider());
    }

    public class PaperItemProvider extends BaseItemProvider<MyPaperBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_paper;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyPaperBean item) {
            // getPaperImg is passed straight to Glide, so any source Glide accepts can be used,
            // such as a resource id, a path or a URL.
            Glide.with(getContext()).load(item.getPaperImg()).into((ImageView) helper.getView(R.id.ivDraftsImg));
        }
    }
}
