/*
 * Lists saved drawings from MyDrawBean records. It reads each image file on disk to show its size
 * in megabytes and its last-modified day, and it loads the image without using Glide's caches.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import ash.fdgb.qgt.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyDrawBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyDrawAdapter extends StkProviderMultiAdapter<MyDrawBean> {
    public MyDrawAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new DrawItemProvider());
    }

    public class DrawItemProvider extends BaseItemProvider<MyDrawBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_draw;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyDrawBean item) {
            //计算图片大小
            File file = new File(item.getDrawRecord().getImgFilePath());
            // Converts bytes to MiB, so 1572864 bytes gives 1.5. A file that is missing gives
            // length 0, and so 0.0.
            double fileSize = file.length() / 1048576.0;
            //格式化时间
            long lastModified = file.lastModified();
            // A new formatter is built for each bound row, using the default locale and time zone.
            // A missing file has lastModified 0, so the epoch day is shown.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            String format = sdf.format(new Date(lastModified));
            //显示到界面
            Glide.with(context).load(item.getDrawRecord().getImgFilePath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into((ImageView) helper.getView(R.id.ivDrawImg));

            helper.setText(R.id.tvDrawName, item.getDrawRecord().name);
            // The FileSize string resource must contain a placeholder that accepts a double.
            helper.setText(R.id.tvDrawSize, String.format(getContext().getString(R.string.FileSize), fileSize));
            helper.setText(R.id.tvDrawTime, format);
        }
    }
}
