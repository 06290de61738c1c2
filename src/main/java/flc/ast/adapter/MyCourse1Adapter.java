/*
 * Binds StkResBean courses to rows showing a thumbnail, name, a view count derived from the id,
 * the date part of the creation time, and a favourite icon that follows the item's selected flag.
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
import stark.common.bean.StkResBean;

public class MyCourse1Adapter extends StkProviderMultiAdapter<StkResBean> {
    public MyCourse1Adapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new Course1ItemProvider());
    }

    public class Course1ItemProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_course;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResBean item) {
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) helper.getView(R.id.ivCourseImg));
            helper.setText(R.id.tvCourseName, item.getName());
            // The count is computed, not fetched. Id 1234 gives 8638, and id 2000 gives 14000 %
            // 10000 = 4000, so a non-negative result stays below 10000.
            helper.setText(R.id.tvCourseLook, (item.getId() * 7 % 10000) + "");
            // Keeps only the text before the first T, so YYYY-MM-DDThh:mm:ss shows as YYYY-MM-DD;
            // a string with no T is shown whole.
            helper.setText(R.id.tvCourseTime, item.getCreateAt().split("T")[0]);
            // The empty icon is set first, so a recycled row does not keep an earlier favourite
            // mark.
            helper.setImageResource(R.id.ivCourseBot, R.drawable.aweishouc);
            if (item.isSelected()) {
                helper.setImageResource(R.id.ivCourseBot, R.drawable.ayishoucang);
            }
        }
    }
}
