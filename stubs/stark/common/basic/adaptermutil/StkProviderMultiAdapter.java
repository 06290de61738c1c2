package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Stand-in for the stark framework's StkProviderMultiAdapter; written from its callers in this
 * app. A BRVAH provider adapter whose items are all shown by the provider of view type 1.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    /**
     * The view type of every data item.
     */
    public static final int ITEM_TYPE = 1;

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return ITEM_TYPE;
    }

    /**
     * The data items of the list.
     */
    public List<T> getValidData() {
        return getData();
    }
}
