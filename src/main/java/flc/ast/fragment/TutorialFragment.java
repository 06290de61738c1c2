/*
 * Lists tutorial resources fetched page by page from StkResApi in a two-column grid, with
 * pull-to-refresh and load-more, and lets the user bookmark items in a JSON list stored through
 * SPUtil under the key COLLECTION. The page field is shared by the refresh listener, onResume and
 * the fetch callback: page 1 replaces the list and later pages append to it. After each successful
 * load, isColl marks the items whose thumbnail URL is in the collection, and the bookmark button
 * saves or deletes entries by that same URL. A separate tag request fills beanList, whose entries
 * give the four category buttons their resource-list addresses.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.activity.CourseActivity;
import flc.ast.activity.SearchCourseActivity;
import flc.ast.adapter.MyCourse1Adapter;
import flc.ast.bean.MyCourseBean;
import flc.ast.databinding.FragmentTutorialBinding;

import callback.ResultCallback;

import json.JsonTypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

import util.JsonUtil;

public class TutorialFragment extends BaseNoModelFragment<FragmentTutorialBinding> {

    private MyCourse1Adapter course1Adapter;
    /**
     * Delay passed to finishLoadMore and finishRefresh to close the header or footer; it does not
     * wait for the fetch callback.
     */
    private int refreshTime = 200;
    /**
     * Counts from 1, and page 1 is the only value that makes a successful fetch replace the
     * adapter's list instead of appending to it.
     */
    private int page = 1;
    /**
     * Stays null until the tag request returns at least four tags, so gotoCourse can use indices 0
     * to 3 once the guard passes.
     */
    private List<StkTagResBean> beanList;

    @Override
    public int onCreate() {
        return R.layout.fragment_tutorial;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);

        mDataBinding.rvCourseList.setLayoutManager(new GridLayoutManager(mContext, 2));
        course1Adapter = new MyCourse1Adapter();
        mDataBinding.rvCourseList.setAdapter(course1Adapter);
        // This fragment is both the item listener and the child listener, and onItemClickCallback
        // acts only on these two view ids.
        course1Adapter.addChildClickViewIds(R.id.llCourseView, R.id.ivCourseBot);
        course1Adapter.setOnItemClickListener(this);
        course1Adapter.setOnItemChildClickListener(this);

        mDataBinding.ivTutorial1.setOnClickListener(this);
        mDataBinding.ivTutorial2.setOnClickListener(this);
        mDataBinding.ivTutorial3.setOnClickListener(this);
        mDataBinding.ivTutorial4.setOnClickListener(this);
        mDataBinding.llSearchCourse.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The tag request is sent only here; if it fails, beanList stays null and the four
        // category buttons do nothing.
        getSort();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // load more
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; a failed or empty response
                // steps it back, so the next load-more asks for that page again.
                page++;
                getData();
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            // refresh
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the fetch so the callback replaces the list instead of appending to
                // it.
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });
    }

    // Marks the loaded items that are already in the saved collection
    private void isColl() {
        String fieldStr = SPUtil.getString(mContext, "COLLECTION", "");
        if (TextUtils.isEmpty(fieldStr)) return;
        // Each saved entry is checked against every loaded item; a match sets the flag, but a
        // non-match never clears one.
        List<MyCourseBean> courseBeanList = JsonUtil.fromJson(fieldStr, new JsonTypeToken<List<MyCourseBean>>() {
        }.getType());
        if (courseBeanList != null && courseBeanList.size() > 0) {
            for (MyCourseBean c : courseBeanList) {
                for (StkResBean s : course1Adapter.getValidData()) {
                    if (s.getThumbUrl().equals(c.imgUrl)) {
                        s.setSelected(true);
                    }
                }
            }
        }
        // Redraws the whole grid because any loaded row may have changed; the early return above
        // skips this when nothing is saved.
        course1Adapter.notifyDataSetChanged();
    }

    private void getData() {
        // Requests the current page with a second parameter of 6; the callback reads page when it
        // runs, so a reset that happens before then decides whether the result replaces or
        // appends.
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/L74Vwjqdzt8", StkResApi.createParamMap(page, 6), new ResultCallback() {
            @Override
            public void onResult(boolean isSucc, String msg, @Nullable Object obj) {
                List<StkResBean> resBeanList = (List<StkResBean>) obj;
                // Success alone is not enough, because an empty list counts as a failure; on page
                // 1 nothing is stepped back and the current list stays as it was.
                if (isSucc && resBeanList != null && resBeanList.size() != 0) {
                    if (page == 1) {
                        course1Adapter.setList(resBeanList);
                    } else {
                        course1Adapter.addData(resBeanList);
                    }
                    isColl();
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void getSort() {
        StkResApi.getChildTagList(this, "http://resapi.example/api/tag/getChildTagList/393Nh6sTimX", StkResApi.createParamMap(0, 4), new ResultCallback() {
            @Override
            public void onResult(boolean isSucc, String msg, @Nullable Object obj) {
                List<StkTagResBean> tagResBeanList = (List<StkTagResBean>) obj;
                // Fewer than four tags are ignored because gotoCourse reads indices up to 3.
                if (isSucc && tagResBeanList != null && tagResBeanList.size() >= 4) {
                    beanList = tagResBeanList;
                }
            }
        });
    }

    private void gotoCourse(String cName, int type) {
        // The address is the resource-list base joined to the chosen tag's hash id, and it goes
        // with the title into CourseActivity's static fields.
        if (beanList == null || beanList.size() < 4) return;
        CourseActivity.UrlId = "http://resapi.example/api/tag/getTagResourceList/" + beanList.get(type).getHashid();
        CourseActivity.UrlName = cName;
        startActivity(CourseActivity.class);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onClickCallback(View view) {
        // Button order differs from tag order: Tutorial1 opens tag 1, Tutorial2 tag 0, Tutorial3
        // tag 3 and Tutorial4 tag 2.
        switch (view.getId()) {
            case R.id.llSearchCourse:
                startActivity(SearchCourseActivity.class);
                break;
            case R.id.ivTutorial1:
                gotoCourse(getString(R.string.Tutorial1), 1);
                break;
            case R.id.ivTutorial2:
                gotoCourse(getString(R.string.Tutorial2), 0);
                break;
            case R.id.ivTutorial3:
                gotoCourse(getString(R.string.Tutorial3), 3);
                break;
            case R.id.ivTutorial4:
                gotoCourse(getString(R.string.Tutorial4), 2);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.llCourseView) {
            // A tap on the card body opens the item's URL in the web view screen, with the item's
            // name as the title.
            BaseWebviewActivity.open(mContext, course1Adapter.getItem(position).getUrl(), course1Adapter.getItem(position).getName());
        } else if (id == R.id.ivCourseBot) {
            // The flag and the stored list change together so the icon matches COLLECTION;
            // deleting removes every saved entry with this item's thumbnail URL.
            if (course1Adapter.getItem(position).isSelected()) {
                course1Adapter.getItem(position).setSelected(false);
                delData(course1Adapter.getItem(position));
            } else {
                saveData(course1Adapter.getItem(position));
                course1Adapter.getItem(position).setSelected(true);
            }
            course1Adapter.notifyItemChanged(position);
        }
    }

    private void saveData(StkResBean resBean) {
        List<MyCourseBean> courseBeanList = new ArrayList<>();
        // Builds a one-entry list with a fixed category label, so it can be appended to the stored
        // list or stored alone when nothing usable is saved.
        courseBeanList.add(new MyCourseBean(resBean.getId(), resBean.getThumbUrl(), resBean.getUrl(), resBean.getName(), resBean.getDesc(), resBean.getCreateAt(), "全部教程"));
        String fieldStr = SPUtil.getString(mContext, "COLLECTION", "");
        String value;
        if (!TextUtils.isEmpty(fieldStr)) {
            List<MyCourseBean> list = JsonUtil.fromJson(fieldStr, new JsonTypeToken<List<MyCourseBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                // Appended at the end without a duplicate check; delData removes every copy with
                // the same thumbnail URL, so duplicates go away together.
                list.addAll(courseBeanList);
                value = JsonUtil.toJson(list);
            } else {
                value = JsonUtil.toJson(courseBeanList);
            }
        } else {
            value = JsonUtil.toJson(courseBeanList);
        }
        SPUtil.putString(mContext, "COLLECTION", value);
    }

    private void delData(StkResBean resBean) {
        String fieldStr = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(fieldStr)) {
            List<MyCourseBean> list = JsonUtil.fromJson(fieldStr, new JsonTypeToken<List<MyCourseBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                // Removing slides the next element into index i, so i steps back to look at it too.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).imgUrl.equals(resBean.getThumbUrl())) {
                        list.remove(i--);
                    }
                }
            }
            // Written back even when no entry matched.
            String value = JsonUtil.toJson(list);
            SPUtil.putString(mContext, "COLLECTION", value);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume so that saved marks changed on other screens show
        // here (reloading a later page would append it a second time).
        page = 1;
        getData();
    }
}
