/*
 * Shows the user's collected courses one category at a time, and lets the user add, rename and
 * delete categories and move or remove courses. Both data sets live in SharedPreferences as JSON
 * lists read through SPUtil: categories under "CourseType" and courses under "COLLECTION". Each
 * course points to its category by name in courseType. Every edit follows the same path: parse the
 * stored list, change it, write it back, then reload the adapters from storage with getTypeData,
 * getCourseData or getMoreData. The selected name typeName drives both the highlighted category
 * and the course filter, while typeBean, courseBean and isModifyType carry the item being edited
 * from a popup to the dialog button that finishes the edit.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ash.fdgb.qgt.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyCourse3Adapter;
import flc.ast.adapter.MyMoreAdapter;
import flc.ast.adapter.MyTypeAdapter;
import flc.ast.bean.MyCourseBean;
import flc.ast.bean.MyTypeBean;
import flc.ast.databinding.ActivityCourseNotesBinding;
import flc.ast.dialog.CourseEditDialog;
import flc.ast.dialog.TypeEditDialog;

import util.JsonUtil;
import json.JsonTypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

//我的笔记
public class CourseNotesActivity extends BaseAc<ActivityCourseNotesBinding> {

    private MyTypeAdapter typeAdapter;
    public MyCourse3Adapter course3Adapter;
    /**
     * Dialog that lists categories in a two-column grid as targets for moving courseBean; it is
     * built once in MoveDialog and shown again for each move.
     */
    public Dialog myMoveDialog;
    private Dialog delTypeDialog, myTypeDialog;
    private MyMoreAdapter moreAdapter;
    private TextView tvTypeTitle;
    private EditText etTypeName;
    /**
     * Name of the selected category; courses are shown only when their courseType equals it
     * exactly, and getTypeData highlights the category with this name.
     */
    private String typeName = "\u5168\u90e8\u6559\u7a0b";
    /**
     * Index in typeAdapter of the highlighted category, kept so the next tap can clear it;
     * getTypeData, ModifyDataColl and MoreDataColl derive it again by name after a reload.
     */
    private int posOld = 0;
    /**
     * Index picked in the move dialog's grid, or -1 while nothing is picked; getMoreData resets it
     * and the confirm button refuses -1.
     */
    private int posMore = -1;
    /**
     * Category chosen through its edit icon, kept until the rename or delete dialog closes and set
     * back to null there.
     */
    private MyTypeBean typeBean = null;
    /**
     * Course chosen through its menu icon, kept until the move dialog closes.
     */
    private MyCourseBean courseBean = null;
    /**
     * Decides what the type dialog's save button does: true renames typeBean, false adds a new
     * category.
     */
    private boolean isModifyType = false;


    @Override
    public int onCreate() {
        return R.layout.activity_course_notes;
    }

    @Override
    public void initData() {
        // Both loaders fill adapters that initView creates, so initView must have run before them.
        getTypeData();
        getCourseData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.typeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new MyTypeAdapter();
        mDataBinding.typeList.setAdapter(typeAdapter);
        // Item clicks and child clicks both reach onItemClickCallback, which tells them apart by
        // the clicked view's id.
        typeAdapter.addChildClickViewIds(R.id.llTypeView, R.id.ivTypeEdit);
        typeAdapter.setOnItemClickListener(this);
        typeAdapter.setOnItemChildClickListener(this);
        mDataBinding.courseList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        course3Adapter = new MyCourse3Adapter();
        mDataBinding.courseList.setAdapter(course3Adapter);
        course3Adapter.addChildClickViewIds(R.id.llCourseView, R.id.ivCourseBot);
        course3Adapter.setOnItemClickListener(this);
        course3Adapter.setOnItemChildClickListener(this);
        // The three reusable dialogs are built once here, and all their buttons report to
        // onClickCallback.
        MoveDialog();
        TypeDialog();
        DelTypeDialog();
        mDataBinding.backView.setOnClickListener(this);
        mDataBinding.addTypeView.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ivAddType:
                // Clearing the field and the flag makes the type dialog add a new category rather
                // than rename one.
                etTypeName.setText("");
                isModifyType = false;
                myTypeDialog.show();
                break;
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvDelTypeCancel:
                delTypeDialog.dismiss();
                // Cancel drops the pending category so that a later dialog cannot act on it.
                typeBean = null;
                break;
            case R.id.tvDelTypeConfirm://Delete tag
                delTypeDialog.dismiss();
                // The view falls back to the default category at index 0 before the deleted
                // category's courses are reassigned.
                typeName = getString(R.string.AllCourse);
                posOld = 0;
                // Courses of the deleted category are moved to the default category first, while
                // typeBean still names it; delTypeData then removes it. Example: deleting a
                // category that holds two courses rewrites both courseType values to the default
                // name and then drops the category.
                ModifyDataColl(typeBean.getMyType(), typeName);
                delTypeData(typeBean);
                typeBean = null;
                break;
            case R.id.tvMoreCancel:
                myMoveDialog.dismiss();
                courseBean = null;
                break;
            case R.id.tvMoreConfirm:
                myMoveDialog.dismiss();
                // A pick is required. With posMore at -1 the dialog is already closed, a toast is
                // shown and the course stays where it was.
                if (posMore != -1) {
                    // The target category becomes the selected one, so after MoreDataColl reloads,
                    // the list shows the moved course in its new place.
                    typeName = moreAdapter.getItem(posMore).getMyType();
                    MoreDataColl(courseBean.id, typeName);
                    courseBean = null;
                } else {
                    ToastUtils.showShort(getString(R.string.PleaseSelLabel));
                    courseBean = null;
                    return;
                }
                break;
            case R.id.tvTypeCancel:
                myTypeDialog.dismiss();
                typeBean = null;
                break;
            case R.id.tvTypeSave:
                // Input is trimmed, so a name of only spaces counts as empty; an empty or already
                // used name keeps the dialog open and clears the field.
                String nowTypeName = etTypeName.getText().toString().trim();
                if (nowTypeName.isEmpty()) {
                    etTypeName.setText("");
                    ToastUtils.showShort(getString(R.string.PleaseEnterName));
                    return;
                } else {
                    boolean isRe = isReName(nowTypeName);
                    if (isRe) {
                        etTypeName.setText("");
                        ToastUtils.showShort(getString(R.string.NamingExists));
                        return;
                    } else {
                        myTypeDialog.dismiss();
                    }
                }
                // Order matters here: ModifyTypeName rewrites a freshly parsed copy, so typeBean
                // still holds the old name that ModifyDataColl needs to find the courses. Example:
                // renaming Math to Algebra stores Algebra, then moves every course typed Math to
                // Algebra.
                if (isModifyType) {
                    // After a rename, the renamed category becomes the selected one.
                    typeName = nowTypeName;
                    ModifyTypeName(typeBean, typeName);
                    ModifyDataColl(typeBean.getMyType(), typeName);
                } else {  //add
                    MyTypeBean myTypeBean = new MyTypeBean(nowTypeName, false);
                    // A new category goes to the end of the stored list, unselected.
                    saveData(myTypeBean);
                }
                // The move grid is refreshed too, because the type dialog can also be opened from
                // it; getMoreData also clears posMore.
                getMoreData();
                getTypeData();
                typeBean = null;
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == typeAdapter) {
            int id = view.getId();
            if (id == R.id.llTypeView) {
                // posOld must index an existing item. The old highlight is cleared before the new
                // one is set, so only one category stays highlighted.
                typeAdapter.getItem(posOld).selected = false;
                typeAdapter.notifyItemChanged(posOld);
                posOld = position;
                typeAdapter.getItem(position).selected = true;
                typeAdapter.notifyItemChanged(position);
                typeName = typeAdapter.getItem(position).getMyType();  //setType
                // Picking a category filters the course list again by its name.
                getCourseData();
            } else if (id == R.id.ivTypeEdit) {
                int[] location;
                typeBean = typeAdapter.getItem(position);
                location = new int[2];
                // The popup is placed at the icon's on-screen coordinates.
                view.getLocationOnScreen(location);
                getTypeEditDialog(location).show();
            }
        } else if (adapter == course3Adapter) {
            int id = view.getId();
            if (id == R.id.llCourseView) {
                // Tapping a course opens the web view page with that course's url and title.
                BaseWebviewActivity.open(mContext, course3Adapter.getItem(position).url, course3Adapter.getItem(position).title);
            } else if (id == R.id.ivCourseBot) {
                int[] location;
                courseBean = course3Adapter.getItem(position);
                location = new int[2];
                view.getLocationOnScreen(location);
                getCourseEditDialog(position, location).show();
            }
        } else if (moreAdapter == adapter) {
            int id = view.getId();
            if (id == R.id.tvMoreType) {
                // Only one pick is kept: the previous pick loses its highlight before the new
                // index is recorded.
                if (posMore != -1) {
                    moreAdapter.getItem(posMore).selected = false;
                    moreAdapter.notifyItemChanged(posMore);
                }
                posMore = position;
                moreAdapter.getItem(position).selected = true;
                moreAdapter.notifyItemChanged(position);
            } else if (id == R.id.ivMoreAdd) {
                // Adds a category from within the move dialog; after saving, getMoreData refreshes
                // the grid.
                etTypeName.setText("");
                isModifyType = false;
                myTypeDialog.show();
            }
        }
    }

    /**
     * Builds the confirm dialog for deleting typeBean once. It is not cancelable, so only its two
     * buttons close it, and both reset typeBean.
     */
    private void DelTypeDialog() {
        delTypeDialog = new Dialog(mContext, R.style.DialogStyle);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_type, null);
        delTypeDialog.setContentView(mView);
        delTypeDialog.setCancelable(false);
        Window window = delTypeDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams m = window.getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The width is 80% of the screen width: a 1080 px screen gives 864 px.
        m.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(m);
        TextView tvDelTypeCancel = mView.findViewById(R.id.tvDelTypeCancel);
        TextView tvDelTypeConfirm = mView.findViewById(R.id.tvDelTypeConfirm);
        TextView tvTitleName = mView.findViewById(R.id.tvTitleName);
        tvTitleName.setText(getString(R.string.DeleteTag1));
        tvDelTypeCancel.setOnClickListener(this);
        tvDelTypeConfirm.setOnClickListener(this);
    }

    /**
     * Builds the move dialog once; its grid adapter moreAdapter is filled by getMoreData before
     * each showing.
     */
    private void MoveDialog() {
        myMoveDialog = new Dialog(mContext, R.style.DialogStyle);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_move, null);
        myMoveDialog.setContentView(mView);
        myMoveDialog.setCancelable(false);
        Window window = myMoveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams m = window.getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // 85% of the screen width: 1080 px gives 918 px.
        m.width = (int) (displayMetrics.widthPixels * 0.85);
        window.setAttributes(m);
        TextView tvMoreCancel = mView.findViewById(R.id.tvMoreCancel);
        TextView tvMoreConfirm = mView.findViewById(R.id.tvMoreConfirm);
        RecyclerView srMoreList = mView.findViewById(R.id.srMoreList);
        srMoreList.setLayoutManager(new GridLayoutManager(mContext, 2));
        moreAdapter = new MyMoreAdapter();
        srMoreList.setAdapter(moreAdapter);
        moreAdapter.addChildClickViewIds(R.id.tvMoreType, R.id.ivMoreAdd);
        moreAdapter.setOnItemClickListener(this);
        moreAdapter.setOnItemChildClickListener(this);
        tvMoreCancel.setOnClickListener(this);
        tvMoreConfirm.setOnClickListener(this);
    }

    /**
     * Builds the add/rename dialog once and keeps its name field in etTypeName, where
     * onClickCallback and the popups clear and read it.
     */
    private void TypeDialog() {
        myTypeDialog = new Dialog(mContext, R.style.DialogStyle);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_type, null);
        myTypeDialog.setContentView(mView);
        myTypeDialog.setCancelable(false);
        Window window = myTypeDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams m = window.getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // 70% of the screen width: 1080 px gives 756 px.
        m.width = (int) (displayMetrics.widthPixels * 0.7);
        window.setAttributes(m);
        TextView tvTypeCancel = mView.findViewById(R.id.tvTypeCancel);
        TextView tvTypeSave = mView.findViewById(R.id.tvTypeSave);
        tvTypeTitle = mView.findViewById(R.id.tvTypeTitle);
        etTypeName = mView.findViewById(R.id.etTypeName);
        tvTypeCancel.setOnClickListener(this);
        tvTypeSave.setOnClickListener(this);
    }


    /**
     * Creates a new popup on each tap, at the given screen x and y. Rename sets isModifyType so
     * that save renames typeBean; delete shows the confirm dialog, which acts on typeBean.
     */
    @NonNull
    private TypeEditDialog getTypeEditDialog(int[] location) {
        TypeEditDialog mTypeEditDialog = new TypeEditDialog(mContext);
        mTypeEditDialog.setX(location[0]);
        mTypeEditDialog.setY(location[1]);
        mTypeEditDialog.setNamePath(() -> {
                    mTypeEditDialog.dismiss();
                    isModifyType = true;
                    etTypeName.setText("");
                    myTypeDialog.show();
                }
        );
        mTypeEditDialog.setTypeDel(() -> {
            mTypeEditDialog.dismiss();
            delTypeDialog.show();
        });
        return mTypeEditDialog;
    }

    /**
     * position is captured here, and the course at that index is read only when the remove action
     * is chosen.
     */
    @NonNull
    private CourseEditDialog getCourseEditDialog(int position, int[] location) {
        CourseEditDialog mCourseEditDialog = new CourseEditDialog(mContext);
        mCourseEditDialog.setX(location[0]);
        mCourseEditDialog.setY(location[1]);
        mCourseEditDialog.setMovePath(new CourseEditDialog.MovePathCallback() {
            @Override
            public void onMovePath() {
                mCourseEditDialog.dismiss();
                // The grid is reloaded just before showing, so it shows the current categories
                // with nothing picked.
                getMoreData();
                myMoveDialog.show();
            }
        });
        mCourseEditDialog.setCancelColl(new CourseEditDialog.CancelCollCallback() {
            @Override
            public void onCancelColl() {
                mCourseEditDialog.dismiss();
                // Removes the tapped course from storage and filters the list again.
                delData(course3Adapter.getItem(position));
            }
        });
        return mCourseEditDialog;
    }

    /**
     * Load the categories into the move list, plus an empty entry at the end
     */
    public final void getMoreData() {
        // The list is rebuilt unselected, so no earlier choice may stand.
        posMore = -1;
        // With nothing stored, or an empty parsed list, the adapter keeps whatever it held before.
        String dataValue = SPUtil.getString(mContext, "CourseType", "");
        if (!TextUtils.isEmpty(dataValue)) {
            List<MyTypeBean> myTypeBeans = JsonUtil.fromJson(dataValue, new JsonTypeToken<List<MyTypeBean>>() {
            }.getType());
            if (myTypeBeans != null && myTypeBeans.size() > 0) {
                // The extra entry has an empty name and is unselected.
                MyTypeBean myTypeBean = new MyTypeBean("", false);
                myTypeBeans.add(myTypeBean);
                moreAdapter.setList(myTypeBeans);
            }
        }
    }

    /**
     * Load the categories, saving the default one on first use
     */
    private void getTypeData() {
        // When the key is empty, a single default category is stored first, so later reads find
        // it.
        String dataValue = SPUtil.getString(mContext, "CourseType", "");
        List<MyTypeBean> myAllTypeBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(dataValue)) {
            List<MyTypeBean> myTypeBeans = JsonUtil.fromJson(dataValue, new JsonTypeToken<List<MyTypeBean>>() {
            }.getType());
            if (myTypeBeans != null && myTypeBeans.size() > 0) {
                myAllTypeBeans.addAll(myTypeBeans);
            }
        } else {
            MyTypeBean myTypeBean = new MyTypeBean(getString(R.string.AllCourse), false);
            saveData(myTypeBean);
            myAllTypeBeans.add(myTypeBean);
        }
        // Marks each category whose name equals typeName as selected and points posOld at it; if
        // none match, nothing is highlighted and posOld keeps its old value.
        if (myAllTypeBeans.size() > 0) {
            for (int i = 0; i < myAllTypeBeans.size(); i++) {
                if (myAllTypeBeans.get(i).getMyType().equals(typeName)) {
                    myAllTypeBeans.get(i).selected = true;
                    posOld = i;
                }
            }
            typeAdapter.setList(myAllTypeBeans);
        }
    }

    /**
     * get the list
     */
    private void getCourseData() {
        // Starts in the empty state and switches to the list only when at least one course matches
        // typeName exactly; otherwise the adapter keeps its old items but stays hidden.
        mDataBinding.emptyView.setVisibility(View.VISIBLE);
        mDataBinding.courseList.setVisibility(View.GONE);
        String dataValue = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(dataValue)) {
            List<MyCourseBean> myAllBeans = new ArrayList<>();
            List<MyCourseBean> myTypeBeans = JsonUtil.fromJson(dataValue, new JsonTypeToken<List<MyCourseBean>>() {
            }.getType());
            if (myTypeBeans != null && myTypeBeans.size() > 0) {
                for (int i = 0; i < myTypeBeans.size(); i++) {
                    if (myTypeBeans.get(i).courseType.equals(typeName)) {
                        myAllBeans.add(myTypeBeans.get(i));
                    }
                }
                if (myAllBeans.size() > 0) {
                    course3Adapter.setList(myAllBeans);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    mDataBinding.courseList.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Save Data
     */
    private void saveData(MyTypeBean myTypeBean) {
        // Appends myTypeBean to the stored list, or stores it as a one-element list when nothing
        // usable is stored. Example: stored [A, B] plus C becomes [A, B, C]. Duplicate names are
        // not checked here; the save button calls isReName first.
        List<MyTypeBean> myAllTypeBeans = new ArrayList<>();
        myAllTypeBeans.add(myTypeBean);
        String dataValue = SPUtil.getString(mContext, "CourseType", "");
        String json = "";
        if (!TextUtils.isEmpty(dataValue)) {
            List<MyTypeBean> myTypeBeans = JsonUtil.fromJson(dataValue, new JsonTypeToken<List<MyTypeBean>>() {
            }.getType());
            if (myTypeBeans != null && myTypeBeans.size() > 0) {
                myTypeBeans.addAll(myAllTypeBeans);
                json = JsonUtil.toJson(myTypeBeans);
            } else {
                json = JsonUtil.toJson(myAllTypeBeans);
            }
        } else {
            json = JsonUtil.toJson(myAllTypeBeans);
        }
        SPUtil.putString(mContext, "CourseType", json);
    }

    /**
     * True when a stored category has exactly this name (case-sensitive equals); false when
     * nothing is stored.
     */
    private boolean isReName(String nowTypeName) {
        String dataValue = SPUtil.getString(mContext, "CourseType", "");
        if (!TextUtils.isEmpty(dataValue)) {
            List<MyTypeBean> myTypeBeans = JsonUtil.fromJson(dataValue, new JsonTypeToken<List<MyTypeBean>>() {
            }.getType());
            if (myTypeBeans != null && myTypeBeans.size() > 0) {
                for (int i = 0; i < myTypeBeans.size(); i++) {
                    if (myTypeBeans.get(i).getMyType().equals(nowTypeName)) {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Renames every stored category whose name equals typeBean's name, then writes the list back;
     * typeBean itself is left unchanged.
     */
    private void ModifyTypeName(MyTypeBean typeBean, String nowTypeName) {
        String dataValue = SPUtil.getString(mContext, "CourseType", "");
        if (!TextUtils.isEmpty(dataValue)) {
            List<MyTypeBean> myTypeBeans = JsonUtil.fromJson(dataValue, new JsonTypeToken<List<MyTypeBean>>() {
            }.getType());
            if (myTypeBeans != null && myTypeBeans.size() > 0) {
                for (int i = 0; i < myTypeBeans.size(); i++) {
                    if (myTypeBeans.get(i).getMyType().equals(typeBean.getMyType())) {
                        myTypeBeans.get(i).setMyType(nowTypeName);
                    }
                }
            }
            String json = JsonUtil.toJson(myTypeBeans);
            SPUtil.putString(mContext, "CourseType", json);
        }
    }

    private void ModifyDataColl(String typeOld, String nowTypeName) {
        // posOld is looked up in the adapter's current list before the reload; getTypeData works
        // it out again afterwards from typeName.
        for (int i = 0; i < typeAdapter.getValidData().size(); i++) {
            if (typeAdapter.getItem(i).getMyType().equals(nowTypeName)) {
                posOld = i;
            }
        }
        // Moves all courses from category typeOld to nowTypeName by matching names, then saves.
        String dataValue = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(dataValue)) {
            List<MyCourseBean> myTypeBeans = JsonUtil.fromJson(dataValue, new JsonTypeToken<List<MyCourseBean>>() {
            }.getType());
            if (myTypeBeans != null && myTypeBeans.size() > 0) {
                for (int i = 0; i < myTypeBeans.size(); i++) {
                    if (myTypeBeans.get(i).courseType.equals(typeOld)) {
                        myTypeBeans.get(i).courseType = nowTypeName;
                    }
                }
            }
            String json = JsonUtil.toJson(myTypeBeans);
            SPUtil.putString(mContext, "COLLECTION", json);
        }
        // Categories are reloaded first so the highlight follows typeName, then the filtered
        // courses.
        getTypeData();
        getCourseData();
    }

    /**
     * Delete tag Data
     */
    private void delTypeData(MyTypeBean typeBean) {
        // Removes the stored category whose name matches, writes the list back and reloads the
        // category bar; the caller has already reassigned its courses.
        String dataValue = SPUtil.getString(mContext, "CourseType", "");
        if (!TextUtils.isEmpty(dataValue)) {
            List<MyTypeBean> myTypeBeans = JsonUtil.fromJson(dataValue, new JsonTypeToken<List<MyTypeBean>>() {
            }.getType());
            if (myTypeBeans != null && myTypeBeans.size() > 0) {
                for (int i = 0; i < myTypeBeans.size(); i++) {
                    if (myTypeBeans.get(i).getMyType().equals(typeBean.getMyType())) {
                        myTypeBeans.remove(i);
                    }
                }
            }
            String json = JsonUtil.toJson(myTypeBeans);
            SPUtil.putString(mContext, "CourseType", json);
        }
        getTypeData();
    }

    /**
     * Delete the list
     */
    public final void delData(MyCourseBean dataBean) {
        // Removes every course whose id equals dataBean.id, then filters the list again.
        String dataValue = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(dataValue)) {
            List<MyCourseBean> myTypeBeans = JsonUtil.fromJson(dataValue, new JsonTypeToken<List<MyCourseBean>>() {
            }.getType());
            if (myTypeBeans != null && myTypeBeans.size() > 0) {
                for (int i = 0; i < myTypeBeans.size(); i++) {
                    if (myTypeBeans.get(i).id.equals(dataBean.id)) {
                        // i-- keeps the index on the element that shifts into the removed slot, so
                        // consecutive matches are not skipped.
                        myTypeBeans.remove(i--);
                    }
                }
            }
            String json = JsonUtil.toJson(myTypeBeans);
            SPUtil.putString(mContext, "COLLECTION", json);
        }
        getCourseData();
    }

    /**
     * The caller has already set typeName to nowTypeName, so after the reload the target category
     * is shown with the moved course.
     */
    private void MoreDataColl(String courseId, String nowTypeName) {
        for (int i = 0; i < typeAdapter.getValidData().size(); i++) {
            if (typeAdapter.getItem(i).getMyType().equals(nowTypeName)) {
                posOld = i;
            }
        }
        // Only the course with this id gets the new courseType; the rest of the list is written
        // back unchanged.
        String dataValue = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(dataValue)) {
            List<MyCourseBean> myTypeBeans = JsonUtil.fromJson(dataValue, new JsonTypeToken<List<MyCourseBean>>() {
            }.getType());
            if (myTypeBeans != null && myTypeBeans.size() > 0) {
                for (int i = 0; i < myTypeBeans.size(); i++) {
                    if (myTypeBeans.get(i).id.equals(courseId)) {
                        myTypeBeans.get(i).courseType = nowTypeName;
                    }
                }
            }
            String json = JsonUtil.toJson(myTypeBeans);
            SPUtil.putString(mContext, "COLLECTION", json);
        }
        getTypeData();
        getCourseData();
    }


}
