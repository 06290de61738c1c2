/*
 * Binds stored MyCourseBean favourites, the entries SearchCourseActivity writes to COLLECTION, to
 * rows with the image, title, description, derived view count and date. It has no favourite icon.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import ash.fdgb.qgt.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCourseBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyCourse3Adapter extends StkProviderMultiAdapter<MyCourseBean> {
    public MyCourse3Adapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new Course3ItemProvider());
    }

    public class Course3ItemProvider extends BaseItemProvider<MyCourseBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_course3;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyCourseBean item) {
            Glide.with(getContext()).load(item.imgUrl).into((ImageView) helper.getView(R.id.ivCourseImg));
            helper.setText(R.id.tvCourseName, item.title);
            helper.setText(R.id.tvCourseDes, item.des);
            // Uses the same id * 7 % 10000 formula as the course adapters, so a course shows the
            // same count in every list. For example, id 3 shows 21.
            helper.setText(R.id.tvCourseLook, (item.getId() * 7 % 10000) + "");
            // time must not be null; only the text before the first T is shown.
            helper.setText(R.id.tvCourseTime, item.time.split("T")[0]);
        }
    }
}
