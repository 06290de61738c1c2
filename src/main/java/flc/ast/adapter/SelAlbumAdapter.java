/*
 * Shows picked media as thumbnails. Each SelectMediaEntity's path is loaded with Glide into the
 * ivSelPic view of the item_sel_album layout, and a single provider with view type 1 handles every
 * item.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import ash.fdgb.qgt.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelAlbumAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public SelAlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new AlbumProvider());
    }

    private class AlbumProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, SelectMediaEntity item) {
            // Glide resolves the path asynchronously and is tied to the adapter's context. Loading
            // into the same ImageView replaces any earlier request on that view, so reused rows do
            // not show an older image.
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivSelPic));
        }
    }
}
