/*
 * Binds StkResBean search results to rows with a thumbnail, name, description, derived view count,
 * date and favourite icon. SearchCourseActivity uses it, with isColl setting the selected flag
 * that picks the icon.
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

public class MyCourse2Adapter extends StkProviderMultiAdapter<StkResBean> {
    public MyCourse2Adapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new Course2ItemProvider());
    }

    public class Course2ItemProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_course2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResBean item) {
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) helper.getView(R.id.ivCourseImg));
            helper.setText(R.id.tvCourseName, item.getName());
            helper.setText(R.id.tvCourseDes, item.getDesc());
            // A pseudo count taken from the id: id 1500 gives 10500 % 10000 = 500.
            helper.setText(R.id.tvCourseLook, (item.getId() * 7 % 10000) + "");
            // getCreateAt must not be null. The text before the first T is shown, or the whole
            // string when there is none.
            helper.setText(R.id.tvCourseTime, item.getCreateAt().split("T")[0]);
            // Starts from the unfavourited icon and switches only when selected, so recycled rows
            // are reset.
            helper.setImageResource(R.id.ivCourseBot, R.drawable.aweishouc);
            if (item.isSelected()) {
                helper.setImageResource(R.id.ivCourseBot, R.drawable.ayishoucang);
            }
        }
    }
}
