/*
 * Shows a paged list of resources for one tag, fetched from StkResApi six at a time, and lets the
 * user mark items as favourites. Callers set the static UrlId and UrlName before starting the
 * screen; with an empty UrlId nothing is loaded and the refresh listeners are never attached.
 * Pull-to-refresh resets page to 1 and load-more advances it, and getData either replaces or
 * appends adapter data depending on the page. Favourites live as a JSON list of MyCourseBean under
 * the preference key "COLLECTION": saveData and delData edit that list, and isColl matches it by
 * thumbnail URL to set each item's selected flag.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.MyCourse2Adapter;
import flc.ast.bean.MyCourseBean;
import flc.ast.databinding.ActivityCourseBinding;

import callback.ResultCallback;

import json.JsonTypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

import util.JsonUtil;

public class CourseActivity extends BaseAc<ActivityCourseBinding> {
    /**
     * Static, so the value set by the caller is still there when initData runs; it also carries
     * over to the next launch unless it is reassigned.
     */
    public static String UrlId = "";
    public static String UrlName = "";
    private MyCourse2Adapter course2Adapter;

    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore. The indicator closes after
     * this time whether or not the request has returned.
     */
    private int refreshTime = 200;
    private int page = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_course;
    }

    @Override
    public void initView() {
        //添加展示数量
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.courseList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        course2Adapter = new MyCourse2Adapter();
        mDataBinding.courseList.setAdapter(course2Adapter);
        // Only taps on these two child views are routed to onItemClickCallback by view id.
        course2Adapter.addChildClickViewIds(R.id.llCourseView, R.id.ivCourseBot);
        course2Adapter.setOnItemClickListener(this);
        course2Adapter.setOnItemChildClickListener(this);
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Returning here also skips attaching the refresh header, footer and listener.
        if (UrlId.isEmpty()) return;
        mDataBinding.backView.setText(UrlName);

        getData();

        mDataBinding.refresh.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refresh.setRefreshFooter(new ClassicsFooter(mContext));

        mDataBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getData replace the list instead of appending to it.
                page = 1;
                getData();
                mDataBinding.refresh.finishRefresh(refreshTime);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page goes up before the request is made. An empty or failed page is rolled
                // back, so the next load-more asks for it again.
                page++;
                getData();
                mDataBinding.refresh.finishLoadMore(refreshTime);
            }
        });
    }

    private void getData() {
        // Asks for page number page with six items per page.
        StkResApi.getTagResourceList(this, UrlId, StkResApi.createParamMap(page, 6), new ResultCallback() {
            @Override
            public void onResult(boolean pre, String msg, @Nullable Object data) {
                List<StkResBean> stkResBeans = (List<StkResBean>) data;
                // A failed or empty page beyond the first undoes the page++ from onLoadMore. For
                // example, if page 3 comes back empty, page drops to 2, so the next load-more asks
                // for 3 again. Page 1 is never decremented.
                if ((!pre || stkResBeans == null || stkResBeans.size() == 0) && page > 1) page--;
                if (pre) {
                    // An empty first page leaves the current list in place instead of clearing it.
                    if (stkResBeans == null || stkResBeans.size() == 0) {
                        return;
                    }
                    if (page == 1) {
                        course2Adapter.setList(stkResBeans);
                    } else {
                        course2Adapter.addData(stkResBeans);
                    }
                    // Runs after every successful load, so items added by load-more also get their
                    // favourite state set.
                    isColl();
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.llCourseView:
                BaseWebviewActivity.open(mContext, course2Adapter.getItem(position).getUrl(), course2Adapter.getItem(position).getName());
                break;
            case R.id.ivCourseBot:
                // The selected flag is switched alongside the stored list, and notifyItemChanged
                // then redraws just this row.
                if (course2Adapter.getItem(position).isSelected()) {
                    course2Adapter.getItem(position).setSelected(false);
                    delData(course2Adapter.getItem(position));
                } else {
                    saveData(course2Adapter.getItem(position));
                    course2Adapter.getItem(position).setSelected(true);
                }
                course2Adapter.notifyItemChanged(position);
                break;
            default:
                break;
        }
    }

    /**
     * Parses the stored list and appends one entry built from the resource, labelled with the
     * AllCourse string. If nothing is stored, or the stored list parses to empty, the new entry
     * alone is written.
     */
    private void saveData(StkResBean stkResBean) {
        List<MyCourseBean> recordList = new ArrayList<>();
        // The entry is added without checking whether the same resource is already stored.
        recordList.add(new MyCourseBean(stkResBean.getId(), stkResBean.getThumbUrl(), stkResBean.getUrl(), stkResBean.getName(), stkResBean.getDesc(), stkResBean.getCreateAt(), getString(R.string.AllCourse)));
        String strCollection = SPUtil.getString(mContext, "COLLECTION", "");
        String collection;
        if (!TextUtils.isEmpty(strCollection)) {
            List<MyCourseBean> myCourseBeans = JsonUtil.fromJson(strCollection, new JsonTypeToken<List<MyCourseBean>>() {
            }.getType());
            if (myCourseBeans != null && myCourseBeans.size() > 0) {
                myCourseBeans.addAll(recordList);
                collection = JsonUtil.toJson(myCourseBeans);
            } else {
                collection = JsonUtil.toJson(recordList);
            }
        } else {
            collection = JsonUtil.toJson(recordList);
        }
        SPUtil.putString(mContext, "COLLECTION", collection);
    }

    /**
     * Compares each stored imgUrl with each loaded item's thumbnail URL and marks every match as
     * selected. It never clears a selection, and it returns early when nothing is stored.
     */
    private void isColl() {
        String strCollection = SPUtil.getString(mContext, "COLLECTION", "");
        if (TextUtils.isEmpty(strCollection)) return;
        List<MyCourseBean> myCourseBeans = JsonUtil.fromJson(strCollection, new JsonTypeToken<List<MyCourseBean>>() {
        }.getType());
        if (myCourseBeans != null && myCourseBeans.size() > 0) {
            for (int i = 0; i < myCourseBeans.size(); i++) {
                for (StkResBean stkResBean : course2Adapter.getValidData()) {
                    if (stkResBean.getThumbUrl().equals(myCourseBeans.get(i).imgUrl)) {
                        stkResBean.setSelected(true);
                    }
                }
            }
        }
        course2Adapter.notifyDataSetChanged();
    }

    private void delData(StkResBean stkResBean) {
        // Rebuilds the stored list without any entry whose imgUrl equals this resource's thumbnail
        // URL, then writes it back. If nothing is stored, it writes nothing.
        String strCollection = SPUtil.getString(mContext, "COLLECTION", "");
        String collection;
        if (!TextUtils.isEmpty(strCollection)) {
            List<MyCourseBean> myCourseBeans = JsonUtil.fromJson(strCollection, new JsonTypeToken<List<MyCourseBean>>() {
            }.getType());
            if (myCourseBeans != null && myCourseBeans.size() > 0) {
                // Removing by index shifts the next entry into index i, so i steps back and a
                // course stored twice (next to each other) loses both copies.
                for (int i = 0; i < myCourseBeans.size(); i++) {
                    if (myCourseBeans.get(i).imgUrl.equals(stkResBean.getThumbUrl())) {
                        myCourseBeans.remove(i--);
                    }
                }
            }
            collection = JsonUtil.toJson(myCourseBeans);
        } else {
            return;
        }
        SPUtil.putString(mContext, "COLLECTION", collection);
    }


}
