/*
 * Searches course resources as the user types, lists the matches, and lets each row open in a web
 * view or be toggled as a favourite. Every text change calls getSearchData, which asks StkResApi
 * for results. When a reply arrives, it fills MyCourse2Adapter and then calls isColl to mark rows
 * that are already saved. Favourites are a JSON list of MyCourseBean stored under the
 * shared-preferences key COLLECTION. saveData appends to that list, delData removes from it and
 * isColl reads it, so all three must keep the same key and JSON type.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import ash.fdgb.qgt.R;

import callback.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyCourse2Adapter;
import flc.ast.bean.MyCourseBean;
import flc.ast.databinding.ActivitySearchCourseBinding;

import util.JsonUtil;

import json.JsonTypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;

public class SearchCourseActivity extends BaseAc<ActivitySearchCourseBinding> {

    /**
     * Set in initView. getSearchData, isColl and the click handler all read it, so it must exist
     * before the first text change.
     */
    private MyCourse2Adapter course2Adapter;

    @Override
    public int onCreate() {
        return R.layout.activity_search_course;
    }

    @Override
    public void initView() {
        //取消按钮
        mDataBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mDataBinding.rvSearchList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        course2Adapter = new MyCourse2Adapter();
        mDataBinding.rvSearchList.setAdapter(course2Adapter);
        // Registers the two child views that onItemClickCallback tells apart by view id. A click
        // reported for any other view matches neither branch and does nothing there.
        course2Adapter.addChildClickViewIds(R.id.llCourseView, R.id.ivCourseBot);
        course2Adapter.setOnItemClickListener(this);
        course2Adapter.setOnItemChildClickListener(this);
    }


    @Override
    public void initData() {
        mDataBinding.etSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field rather than charSequence and trims it, so input made only of
                // spaces counts as empty. Each keystroke starts a new request.
                String charText = mDataBinding.etSearchName.getText().toString().trim();
                getSearchData(charText);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //获取搜索列表数据
    private void getSearchData(String charText) {
        // The placeholder is shown first, so it stays up on blank input, on a failed or empty
        // reply, and until a non-empty reply replaces it.
        mDataBinding.llSearchEmpty.setVisibility(View.VISIBLE);
        mDataBinding.llSearchResult.setVisibility(View.GONE);
        if (charText.isEmpty()){
            ToastUtils.showShort(getString(R.string.PleaseEnterKey));
            return;
        }
        // Sends the typed text with the map built from 1 and 20. The reply reaches onResult as a
        // StkResSetBean.
        StkResApi.getTagResourceSetsList(this, "http://api.example/api/tag/getTagResourceSetsList/YOUR_TAG_ID", charText, StkResApi.createParamMap(1, 20), new ResultCallback() {
            @Override
            public void onResult(boolean b, String msg, @Nullable Object obj) {
                // An answer for an earlier text of the field is dropped: only the current one shows.
                if (!charText.equals(mDataBinding.etSearchName.getText().toString().trim())) return;
                if (b && obj != null) {
                    StkResSetBean stkResSetBean = (StkResSetBean) obj;
                    if (stkResSetBean.articleList != null && stkResSetBean.articleList.size() >= 0) {
                        // An empty article list leaves the placeholder shown and leaves the
                        // earlier rows in the adapter, but isColl still runs.
                        if (stkResSetBean.articleList.size() > 0) {
                            course2Adapter.setList(stkResSetBean.articleList);
                            mDataBinding.llSearchEmpty.setVisibility(View.GONE);
                            mDataBinding.llSearchResult.setVisibility(View.VISIBLE);
                        }
                        // Runs after setList so the new rows get their favourite marks before they
                        // are redrawn.
                        isColl();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        // The stored JSON and the row's selected flag are changed together. notifyItemChanged then
        // redraws only this row so its icon matches.
        if (id == R.id.ivCourseBot) {
            if (course2Adapter.getItem(position).isSelected()){
                course2Adapter.getItem(position).setSelected(false);
                delData(course2Adapter.getItem(position));
            }else {
                saveData(course2Adapter.getItem(position));
                course2Adapter.getItem(position).setSelected(true);
            }
            course2Adapter.notifyItemChanged(position);
        }else if (id == R.id.llCourseView) {
            BaseWebviewActivity.open(mContext, course2Adapter.getItem(position).getUrl(), course2Adapter.getItem(position).getName());
        }
    }

    //保存数据
    private void saveData(StkResBean bean) {
        // Wraps the single new entry in a list, so it can either be appended to the stored list or
        // become the whole list. The last argument is a fixed category string.
        List<MyCourseBean> myCourseBeans = new ArrayList<>();
        myCourseBeans.add(new MyCourseBean(bean.getId(), bean.getThumbUrl(), bean.getUrl(), bean.getName(), bean.getDesc(), bean.getCreateAt(),"全部教程"));

        String tag = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(tag)) {
            List<MyCourseBean> courseBeansList = JsonUtil.fromJson(tag, new JsonTypeToken<List<MyCourseBean>>() {
            }.getType());
            // If the stored text parses to null or an empty list, it is replaced by the new entry
            // alone. No check for an existing entry is made, so saving the same course twice
            // stores it twice.
            if (courseBeansList != null && courseBeansList.size() > 0) {
                courseBeansList.addAll(myCourseBeans);
                tag = JsonUtil.toJson(courseBeansList);
            }else {
                tag = JsonUtil.toJson(myCourseBeans);
            }
        }else {
            tag = JsonUtil.toJson(myCourseBeans);
        }
        SPUtil.putString(mContext, "COLLECTION", tag);
    }

    //删除数据
    private void delData(StkResBean bean) {
        String tag = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(tag)) {
            List<MyCourseBean> courseBeansList = JsonUtil.fromJson(tag, new JsonTypeToken<List<MyCourseBean>>() {
            }.getType());
            if (courseBeansList != null && courseBeansList.size() > 0) {
                // Matches by image URL, not by id. The i-- after remove keeps the index on the
                // element that slid into the freed slot. Example: [A,B,B] with B as the match: at
                // i=1 the first B goes, i returns to 1, and the second B is removed too.
                for (int i = 0; i < courseBeansList.size(); i++) {
                    if (courseBeansList.get(i).imgUrl.equals(bean.getThumbUrl())) {
                        courseBeansList.remove(i--);
                    }
                }
            }
            tag = JsonUtil.toJson(courseBeansList);
            SPUtil.putString(mContext, "COLLECTION", tag);
        }
    }

    //是否收藏
    private void isColl() {
        // With nothing stored it returns before notifying, so the rows keep the state that setList
        // gave them.
        String tag = SPUtil.getString(mContext, "COLLECTION", "");
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        List<MyCourseBean> courseBeansList = JsonUtil.fromJson(tag, new JsonTypeToken<List<MyCourseBean>>() {
        }.getType());
        if (courseBeansList != null && courseBeansList.size() > 0) {
            for (MyCourseBean myCourseBean : courseBeansList) {
                // Only ever sets flags to true and never clears them. Rows are matched to stored
                // entries by image URL.
                for (StkResBean courseBean : course2Adapter.getValidData()) {
                    if (courseBean.getThumbUrl().equals(myCourseBean.imgUrl)) {
                        courseBean.setSelected(true);
                    }
                }
            }
        }
        course2Adapter.notifyDataSetChanged();
    }

}
