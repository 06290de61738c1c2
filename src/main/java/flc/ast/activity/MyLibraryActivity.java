/*
 * Shows the user's saved drawings grouped by tag: a horizontal tag strip filters a two-column grid
 * of drawings, and popup dialogs add, rename and delete tags or reopen, move, delete and export a
 * drawing. Tags and drawings persist as JSON lists in shared preferences under "DrawType" and
 * "DrawPath", and a drawing belongs to the tag whose name equals its date field. Each edit reads
 * the whole stored list, changes it, writes it back, then reloads the strip and grid through
 * getTypeData and getDrawData. The selected tag name in typeName and its index in posOld are
 * shared by every handler and decide what the grid shows.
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

import ash.fdgb.qgt.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.db.DrawRecordDbUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.MyDrawAdapter;
import flc.ast.adapter.MyMoreAdapter;
import flc.ast.adapter.MyType1Adapter;
import flc.ast.bean.MyDrawBean;
import flc.ast.bean.MyTypeBean;
import flc.ast.databinding.ActivityMyLibraryBinding;
import flc.ast.dialog.DrawEditDialog;
import flc.ast.dialog.TypeEditDialog;

import util.JsonUtil;
import json.JsonTypeToken;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The activity is the click listener for all three adapters and for every dialog button, so
 * onItemClickCallback and onClickCallback tell sources apart by adapter identity and view id.
 */
public class MyLibraryActivity extends BaseAc<ActivityMyLibraryBinding> {

    /**
     * Grid of the drawings whose date field equals typeName; only getDrawData fills it.
     */
    public MyDrawAdapter drawAdapter;
    private MyType1Adapter typeAdapter;
    /**
     * Tag list inside the move dialog, created in MoveDialog and filled by getMoreData.
     */
    private MyMoreAdapter moreAdapter;
    /**
     * Tag whose drawings the grid shows; getTypeData marks the stored tag with exactly this name
     * as selected, and rename, delete and move all reassign it.
     */
    private String typeName = "未分类";
    private Dialog delTypeDialog;
    private Dialog myTypeDialog;
    public Dialog myMoveDialog;
    private EditText etTypeName;
    /**
     * Index in typeAdapter of the highlighted tag; the tag click handler clears the selected flag
     * at this index before marking another, so it must track the highlighted item.
     */
    private int posOld = 0;
    /**
     * Tag picked through its edit icon; rename and delete act on it, and each name or delete
     * dialog button clears it afterwards.
     */
    private MyTypeBean typeBean = null;
    /**
     * Drawing picked through its menu icon, used as the source by the move confirm button.
     */
    private MyDrawBean drawBean = null;
    /**
     * True when the name dialog renames typeBean, false when it adds a new tag.
     */
    private boolean isModifyType = false;
    /**
     * Chosen index in moreAdapter, or -1 when no target tag is picked; move confirm refuses to act
     * on -1.
     */
    private int posMore = -1;
    private TextView tvTypeTitle;

    /**
     * Builds a popup placed at the screen point in location (x at index 0, y at index 1); each of
     * its two actions closes it, then opens the name dialog in rename mode or the delete
     * confirmation.
     */
    @NonNull
    private TypeEditDialog getTypeEditDialog(int[] location) {
        TypeEditDialog dialog = new TypeEditDialog(mContext);
        dialog.setX(location[0]);
        dialog.setY(location[1]);
        dialog.setNamePath(new TypeEditDialog.NamePathCallback() {
            @Override
            public void onNameClick() {
                dialog.dismiss();
                // Makes the shared save button rename typeBean instead of adding a tag.
                isModifyType = true;
                etTypeName.setText("");
                myTypeDialog.show();
            }
        });
        dialog.setTypeDel(new TypeEditDialog.TypeDelCallback() {
            @Override
            public void onTypeDelete() {
                dialog.dismiss();
                // Deletion waits for tvDelTypeConfirm, which still needs typeBean as set by the
                // caller.
                delTypeDialog.show();
            }
        });

        return dialog;
    }

    /**
     * Every callback reads the drawing from drawAdapter at the captured position when it fires,
     * not when the popup is built.
     */
    @NonNull
    private DrawEditDialog getDrawEditDialog(int[] location, int position) {
        DrawEditDialog dialog = new DrawEditDialog(mContext);
        dialog.setX(location[0]);
        dialog.setY(location[1]);
        dialog.setDrawGo(new DrawEditDialog.GoDrawCallback() {
            @Override
            public void onGoDraw() {
                dialog.dismiss();
                // Width 1 marks a drawing made on the template board; 20, 21 and 22 free drawings.
                if (drawAdapter.getItem(position).width == 1) {
                    // The target activity reads the drawing from a static field, so it is set
                    // before startActivity.
                    DrawBoardActivity.drawBean = drawAdapter.getItem(position);
                    startActivity(DrawBoardActivity.class);
                } else {
                    FreeDrawActivity.drawBean = drawAdapter.getItem(position);
                    startActivity(FreeDrawActivity.class);
                }
            }

        });
        dialog.setDrawAlbum(new DrawEditDialog.AlbumDrawCallback() {
            @Override
            public void onDrawAlbum() {
                dialog.dismiss();
                saveAlbum(drawAdapter.getItem(position));
            }
        });
        dialog.setDrawMove(new DrawEditDialog.MoveDrawCallback() {
            @Override
            public void onDrawMove() {
                dialog.dismiss();
                // Refills the target list and clears posMore before the move dialog appears.
                getMoreData();
                myMoveDialog.show();
            }
        });
        dialog.setDrawDel(new DrawEditDialog.DeleteDrawCallback() {
            @Override
            public void onDrawDelete() {
                dialog.dismiss();
                // Removes the drawing by image path from preferences and from the drawing record
                // database.
                delData(drawAdapter.getItem(position));
            }
        });
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDrawData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_my_library;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // Tags scroll horizontally in a single row.
        mDataBinding.typeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.typeList.setAdapter(typeAdapter = new MyType1Adapter());
        // Taps on these child views reach onItemClickCallback, which tells them apart by view id.
        typeAdapter.addChildClickViewIds(R.id.llTypeView, R.id.ivTypeEdit);
        typeAdapter.setOnItemClickListener(this);
        typeAdapter.setOnItemChildClickListener(this);

        mDataBinding.drawList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.drawList.setAdapter(drawAdapter = new MyDrawAdapter());
        drawAdapter.addChildClickViewIds(R.id.ivDrawBot, R.id.llDrawView);
        drawAdapter.setOnItemClickListener(this);
        drawAdapter.setOnItemChildClickListener(this);

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivAddType.setOnClickListener(this);
        // The dialogs are built once here; handlers later show and dismiss the same instances and
        // read etTypeName, so they must exist before any click.
        MoveDialog();
        TypeDialog();
        DelTypeDialog();
    }

    @Override
    public void initData() {
        // Needs typeAdapter from initView; on first run it also seeds the stored list with the
        // unclassified tag.
        getTypeData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == typeAdapter) {
            int id = view.getId();
            if (id == R.id.llTypeView) {

                // Only one tag is highlighted: with posOld 0 and a tap on index 2, index 0 is
                // cleared, index 2 marked, posOld becomes 2 and the grid filters by that tag's
                // name.
                typeAdapter.getItem(posOld).selected = false;
                typeAdapter.notifyItemChanged(posOld);

                posOld = position;
                typeAdapter.getItem(position).selected = true;
                typeAdapter.notifyItemChanged(position);
                typeName = typeAdapter.getItem(position).getMyType();
                getDrawData();

            } else if (id == R.id.ivTypeEdit) {
                // Remembered for the rename and delete actions the popup offers.
                typeBean = typeAdapter.getItem(position);
                int[] location = new int[2];
                // Screen coordinates of the tapped icon place the popup beside it.
                view.getLocationOnScreen(location);

                TypeEditDialog dialog = getTypeEditDialog(location);
                dialog.show();
            }

        } else if (adapter == drawAdapter) {
            int id = view.getId();
            if (id == R.id.llDrawView) {
                // The viewer reads both the drawing and its image file path from static fields set
                // before it starts.
                DrawLookActivity.bean = drawAdapter.getItem(position);
                DrawLookActivity.myBitmap = drawAdapter.getItem(position).getDrawRecord().getImgFilePath();
                startActivity(DrawLookActivity.class);
            } else if (id == R.id.ivDrawBot) {
                drawBean = drawAdapter.getItem(position);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                DrawEditDialog dialog = getDrawEditDialog(location, position);
                dialog.show();
            }
        } else if (moreAdapter == adapter) {
            int id = view.getId();
            if (id == R.id.tvMoreType) {
                // Single choice: the earlier pick, if any, loses its highlight before the new one
                // is marked.
                if (posMore != -1) {
                    moreAdapter.getItem(posMore).selected = false;
                    moreAdapter.notifyItemChanged(posMore);
                }
                posMore = position;
                moreAdapter.getItem(position).selected = true;
                moreAdapter.notifyItemChanged(position);
            } else if (id == R.id.ivMoreAdd) {
                // Adds a tag from inside the move dialog; after save, getMoreData refreshes this
                // list and resets posMore.
                etTypeName.setText("");
                isModifyType = false;
                myTypeDialog.show();
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.ivAddType:
                etTypeName.setText("");
                isModifyType = false;
                myTypeDialog.show();
                break;
            case R.id.tvTypeCancel:
                myTypeDialog.dismiss();
                typeBean = null;
                break;
            case R.id.tvTypeSave:
                // Trimmed, so a name of only spaces counts as empty and names differing only by
                // outer spaces count as duplicates.
                String name = etTypeName.getText().toString().trim();
                if (name.isEmpty()) {
                    etTypeName.setText("");
                    ToastUtils.showShort(R.string.PleaseEnterName); // 请输入名称
                } else {
                    // isReName compares with equals, so the check is exact and case-sensitive; on
                    // rename, entering the tag's current name also counts as taken.
                    if (isReName(name)) {
                        etTypeName.setText("");
                        ToastUtils.showShort(R.string.NamingExists); // 命名存在
                    } else {
                        myTypeDialog.dismiss();
                        if (isModifyType) {
                            // The renamed tag stays the grid filter.
                            typeName = name;
                            // typeBean is the adapter's item, while ModifyTypeName edits a list
                            // parsed from the stored string, so typeBean.getMyType still returns
                            // the old name that ModifyDataColl needs to find the tag's drawings.
                            ModifyTypeName(typeBean, name);
                            ModifyDataColl(typeBean.getMyType(), name);

                        } else {
                            saveData(new MyTypeBean(name, false));
                        }
                        // Both lists are reloaded so the move dialog and the strip show the new or
                        // renamed tag.
                        getMoreData();
                        getTypeData();
                        typeBean = null;
                    }
                }
                break;

            case R.id.tvDelTypeConfirm: //确定删除
                delTypeDialog.dismiss();
                // Drawings of the deleted tag move to the unclassified tag, which also becomes the
                // shown tag; ModifyDataColl runs before delTypeData while typeBean still names the
                // deleted tag.
                typeName = getString(R.string.Unclassified1);
                posOld = 0;
                ModifyDataColl(typeBean.getMyType(), typeName);
                delTypeData(typeBean);
                typeBean = null;

                break;
            case R.id.tvDelTypeCancel: // 取消删除
                delTypeDialog.dismiss();
                typeBean = null;
                break;

            case R.id.tvMoreCancel://取消移动
                myMoveDialog.dismiss();
                drawBean = null;
                break;

            case R.id.tvMoreConfirm://确定移动
                myMoveDialog.dismiss();
                // Without a chosen target the drawing stays where it is and a toast asks for a
                // tag.
                if (posMore != -1) {
                    // The grid follows the drawing to its new tag.
                    typeName = moreAdapter.getItem(posMore).getMyType();
                    MoreDataDraw(drawBean, typeName);
                    drawBean = null;
                } else {
                    ToastUtils.showShort(R.string.PleaseSelLabel);
                    drawBean = null;
                }
                break;
        }
    }

    /**
     * 保存标签
     **/
    private void saveData(MyTypeBean data) {
        // Appends data to the stored tag list, or starts a one-item list when nothing usable is
        // stored; stored [A, B] plus C is written back as [A, B, C]. It does no duplicate check
        // itself.
        List<MyTypeBean> modifyList = new ArrayList<>();
        modifyList.add(data);

        String dragImgItemGson = SPUtil.getString(mContext, "DrawType", "");
        if (!TextUtils.isEmpty(dragImgItemGson)) {
            List<MyTypeBean> myTypeList = JsonUtil.fromJson(dragImgItemGson, new JsonTypeToken<List<MyTypeBean>>() {
            }.getType());
            if (myTypeList != null && myTypeList.size() > 0) {
                myTypeList.addAll(modifyList);
                String json = JsonUtil.toJson(myTypeList);
                SPUtil.putString(mContext, "DrawType", json);
            } else {
                String json = JsonUtil.toJson(modifyList);
                SPUtil.putString(mContext, "DrawType", json);
            }
        } else {
            String json = JsonUtil.toJson(modifyList);
            SPUtil.putString(mContext, "DrawType", json);
        }
    }

    /**
     * 修改标签来源勾画
     **/
    private void ModifyDataColl(String oldName, String newName) {
        // Points posOld at the tag named newName in the strip as it stands now; getTypeData below
        // sets it again from the stored list.
        for (int i = 0; i < typeAdapter.getValidData().size(); i++) {
            if (typeAdapter.getItem(i).getMyType().equals(newName)) {
                posOld = i;
            }
        }

        String dragImgItemGson = SPUtil.getString(mContext, "DrawPath", "");
        if (!TextUtils.isEmpty(dragImgItemGson)) {
            List<MyDrawBean> myTypeList = JsonUtil.fromJson(dragImgItemGson, new JsonTypeToken<List<MyDrawBean>>() {
            }.getType());
            if (myTypeList != null && myTypeList.size() > 0) {
                for (int i = 0; i < myTypeList.size(); i++) {
                    // A drawing's date field holds its tag name; every drawing under oldName is
                    // moved to newName.
                    if (myTypeList.get(i).date.equals(oldName)) {
                        myTypeList.get(i).date = newName;
                    }
                }
            }
            String json = JsonUtil.toJson(myTypeList);
            SPUtil.putString(mContext, "DrawPath", json);
        }
        // Reloads both strip and grid so they reflect the rewrite.
        getTypeData();
        getDrawData();
    }

    //获取标签
    private void getTypeData() {
        // The strip is rebuilt from stored tags; when nothing is stored yet, the unclassified tag
        // is saved and shown as the only one.
        List<MyTypeBean> modifyList = new ArrayList<>();
        String dragImgItemGson = SPUtil.getString(mContext, "DrawType", "");
        if (!TextUtils.isEmpty(dragImgItemGson)) {
            List<MyTypeBean> myTypeList = JsonUtil.fromJson(dragImgItemGson, new JsonTypeToken<List<MyTypeBean>>() {
            }.getType());
            if (myTypeList != null && myTypeList.size() > 0) {
                modifyList.addAll(myTypeList);
            }
        } else {
            MyTypeBean data = new MyTypeBean(getString(R.string.Unclassified1), false);
            saveData(data);
            modifyList.add(data);
        }
        if (modifyList.size() > 0) {
            for (int i = 0; i < modifyList.size(); i++) {
                // Marks the tag equal to typeName and records its index in posOld; if none
                // matches, nothing is newly marked and posOld keeps its previous value.
                if (modifyList.get(i).getMyType().equals(typeName)) {
                    modifyList.get(i).selected = true;
                    posOld = i;
                }
            }
            // Skipped when the stored list parses empty, leaving the strip as it was.
            typeAdapter.setList(modifyList);
        }
    }


    // 判断是否 重复命名
    private boolean isReName(String name) {
        // No stored list means no name is taken.
        String dragImgItemGson = SPUtil.getString(mContext, "DrawType", "");
        if (TextUtils.isEmpty(dragImgItemGson))
            return false;
        List<MyTypeBean> myTypeList = JsonUtil.fromJson(dragImgItemGson, new JsonTypeToken<List<MyTypeBean>>() {
        }.getType());

        if (myTypeList != null && myTypeList.size() > 0) {
            for (MyTypeBean item : myTypeList) {
                if (item.getMyType().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    //移动勾画
    private void MoveDialog() {
        // Not cancelable, so only its two buttons close it, and both clear drawBean; its width is
        // 85% of the screen, 918 pixels on a 1080-pixel-wide screen.
        myMoveDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_move, null);
        myMoveDialog.setContentView(inflate);
        myMoveDialog.setCancelable(false);
        Window window = myMoveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.85);
        window.setAttributes(attributes);

        TextView tvMoreCancel = inflate.findViewById(R.id.tvMoreCancel);
        TextView tvMoreConfirm = inflate.findViewById(R.id.tvMoreConfirm);
        StkRecycleView srMoreList = inflate.findViewById(R.id.srMoreList);

        srMoreList.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Taps on tag names (tvMoreType) and the add icon (ivMoreAdd) arrive in the same callback
        // as the main lists.
        srMoreList.setAdapter(moreAdapter = new MyMoreAdapter());
        moreAdapter.addChildClickViewIds(R.id.tvMoreType, R.id.ivMoreAdd);
        moreAdapter.setOnItemClickListener(this);
        moreAdapter.setOnItemChildClickListener(this);

        tvMoreCancel.setOnClickListener(this);
        tvMoreConfirm.setOnClickListener(this);
    }

    //获取移动列表
    public final void getMoreData() {
        String dragImgItemGson = SPUtil.getString(mContext, "DrawType", "");
        if (!TextUtils.isEmpty(dragImgItemGson)) {
            List<MyTypeBean> myTypeList = JsonUtil.fromJson(dragImgItemGson, new JsonTypeToken<List<MyTypeBean>>() {
            }.getType());
            if (myTypeList != null && myTypeList.size() > 0) {
                // An entry with an empty name follows the stored tags; it is only shown here and
                // never written back to preferences.
                myTypeList.add(new MyTypeBean("", false));
                moreAdapter.setList(myTypeList);
                // The rebuilt list shows nothing chosen, so no earlier pick may stay in force.
                posMore = -1;
            }
        }
    }

    //标签弹窗
    private void TypeDialog() {
        // Shared by add and rename; isModifyType, set by whoever opens it, decides what save does.
        // Width is 70% of the screen, 756 of 1080 pixels.
        myTypeDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_type, null);
        myTypeDialog.setContentView(inflate);
        myTypeDialog.setCancelable(false);
        Window window = myTypeDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.7);
        window.setAttributes(attributes);

        TextView tvTypeCancel = inflate.findViewById(R.id.tvTypeCancel);
        TextView tvTypeSave = inflate.findViewById(R.id.tvTypeSave);
        tvTypeTitle = inflate.findViewById(R.id.tvTypeTitle);
        // Kept in a field because every opener clears it and the save button reads it.
        etTypeName = inflate.findViewById(R.id.etTypeName);

        tvTypeCancel.setOnClickListener(this);
        tvTypeSave.setOnClickListener(this);
    }

    //删除标签
    private void DelTypeDialog() {
        // Confirms tag deletion; width is 80% of the screen, 864 of 1080 pixels.
        delTypeDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_type, null);
        delTypeDialog.setContentView(inflate);
        delTypeDialog.setCancelable(false);
        Window window = delTypeDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);

        TextView tvDelTypeCancel = inflate.findViewById(R.id.tvDelTypeCancel);
        TextView tvDelTypeConfirm = inflate.findViewById(R.id.tvDelTypeConfirm);
        TextView tvTitleName = inflate.findViewById(R.id.tvTitleName);
        tvTitleName.setText(getString(R.string.DeleteTag));
        tvDelTypeCancel.setOnClickListener(this);
        tvDelTypeConfirm.setOnClickListener(this);
    }

    //标签修改重命名
    private void ModifyTypeName(MyTypeBean data, String newName) {
        // Renames every stored tag whose name equals data's current name; drawings keep the old
        // tag name until ModifyDataColl rewrites them.
        String dragImgItemGson = SPUtil.getString(mContext, "DrawType", "");
        if (!TextUtils.isEmpty(dragImgItemGson)) {
            List<MyTypeBean> myTypeList = JsonUtil.fromJson(dragImgItemGson, new JsonTypeToken<List<MyTypeBean>>() {
            }.getType());
            if (myTypeList != null && myTypeList.size() > 0) {
                for (int i = 0; i < myTypeList.size(); i++) {
                    if (myTypeList.get(i).getMyType().equals(data.getMyType())) {
                        myTypeList.get(i).setMyType(newName);
                    }
                }
            }
            String json = JsonUtil.toJson(myTypeList);
            SPUtil.putString(mContext, "DrawType", json);
        }
    }

    //删除标签
    private void delTypeData(MyTypeBean data) {
        // Removes the stored tag named like data and reloads the strip; its drawings must be moved
        // off beforehand, as the delete confirm button does.
        String dragImgItemGson = SPUtil.getString(mContext, "DrawType", "");
        if (!TextUtils.isEmpty(dragImgItemGson)) {
            List<MyTypeBean> myTypeList = JsonUtil.fromJson(dragImgItemGson, new JsonTypeToken<List<MyTypeBean>>() {
            }.getType());
            if (myTypeList != null && myTypeList.size() > 0) {
                for (int i = 0; i < myTypeList.size(); i++) {
                    if (myTypeList.get(i).getMyType().equals(data.getMyType())) {
                        myTypeList.remove(i);
                    }
                }
            }
            String json = JsonUtil.toJson(myTypeList);
            SPUtil.putString(mContext, "DrawType", json);
        }
        getTypeData();
    }

    //删除勾画
    public final void delData(MyDrawBean data) {
        String dragImgItemGson = SPUtil.getString(mContext, "DrawPath", "");
        if (!TextUtils.isEmpty(dragImgItemGson)) {
            List<MyDrawBean> myTypeList = JsonUtil.fromJson(dragImgItemGson, new JsonTypeToken<List<MyDrawBean>>() {
            }.getType());
            if (myTypeList != null && myTypeList.size() > 0) {
                for (int i = 0; i < myTypeList.size(); i++) {
                    // Drawings are matched by image file path, which ties the parsed entry to the
                    // adapter item.
                    if (myTypeList.get(i).getDrawRecord().getImgFilePath().equals(data.getDrawRecord().getImgFilePath())) {
                        // The drawing's database record is deleted along with its preferences
                        // entry.
                        DrawRecordDbUtil.delete(data.getDrawRecord());
                        // The decrement keeps the loop on the element that slides into the removed
                        // slot; for [P, P, Q] with path P both copies go and Q remains.
                        myTypeList.remove(i--);
                    }
                }
            }
            String json = JsonUtil.toJson(myTypeList);
            SPUtil.putString(mContext, "DrawPath", json);
        }
        getDrawData();
    }

    /**
     * 移动勾画
     **/
    private void MoreDataDraw(MyDrawBean modifyBean, String typeName) {
        // posOld is aimed at the target tag before the reload; getTypeData then sets it from the
        // stored list.
        for (int i = 0; i < typeAdapter.getValidData().size(); i++) {
            if (typeAdapter.getItem(i).getMyType().equals(typeName)) {
                posOld = i;
            }
        }
        String dragImgItemGson = SPUtil.getString(mContext, "DrawPath", "");
        if (!TextUtils.isEmpty(dragImgItemGson)) {
            List<MyDrawBean> myTypeList = JsonUtil.fromJson(dragImgItemGson, new JsonTypeToken<List<MyDrawBean>>() {
            }.getType());
            if (myTypeList != null && myTypeList.size() > 0) {
                for (int i = 0; i < myTypeList.size(); i++) {
                    if (myTypeList.get(i).getDrawRecord().getImgFilePath()
                            .equals(modifyBean.getDrawRecord().getImgFilePath())) {
                        // Moving only rewrites the tag name held in date; the image file and
                        // database record stay as they are.
                        myTypeList.get(i).date = typeName;
                    }
                }
            }
            String json = JsonUtil.toJson(myTypeList);
            SPUtil.putString(mContext, "DrawPath", json);
        }
        getTypeData();
        getDrawData();
    }

    //获取勾画
    private void getDrawData() {
        // Starts with the empty message shown; the grid appears only when at least one drawing
        // carries typeName, so with no match it stays hidden.
        mDataBinding.emptyText.setVisibility(View.VISIBLE);
        mDataBinding.drawList.setVisibility(View.GONE);
        String dragImgItemGson = SPUtil.getString(mContext, "DrawPath", "");
        if (!TextUtils.isEmpty(dragImgItemGson)) {
            List<MyDrawBean> modifyList = new ArrayList<>();
            List<MyDrawBean> myTypeList = JsonUtil.fromJson(dragImgItemGson, new JsonTypeToken<List<MyDrawBean>>() {
            }.getType());
            if (myTypeList != null && myTypeList.size() > 0) {
                for (int i = 0; i < myTypeList.size(); i++) {
                    // Exact, case-sensitive match between a drawing's date and the selected tag.
                    if (myTypeList.get(i).date.equals(typeName)) {
                        modifyList.add(myTypeList.get(i));
                    }
                }
                if (modifyList.size() > 0) {
                    drawAdapter.setList(modifyList);
                    mDataBinding.emptyText.setVisibility(View.GONE);
                    mDataBinding.drawList.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //勾画保存相册
    public final void saveAlbum(MyDrawBean data) {
        // The progress dialog stays up until accept runs.
        showDialog(getString(R.string.saving));

        RxUtil.create(new RxUtil.Callback<String>() {

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                FileP2pUtil.copyPrivateImgToPublic(mContext,
                        data.getDrawRecord().getImgFilePath());
                // The empty string carries no data; it only triggers accept, which closes the
                // progress dialog and reports success.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.save_success));
            }
        });

    }
}
