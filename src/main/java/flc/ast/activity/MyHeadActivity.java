/*
 * Lists the files in the MyHeadscarf folder under the storage base directory as a two-column grid
 * of paths, and lets the user open one in PaperLookActivity or, from a popup dialog, copy it to
 * the public album or delete it. getRecord scans the folder when the screen starts and again after
 * each deletion, so the grid follows what is on disk.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import ash.fdgb.qgt.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyHead3Adapter;
import flc.ast.databinding.ActivityMyHeadBinding;
import flc.ast.dialog.HeadEditDialog;

import util.FileHelper;
import util.StorageDirUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public class MyHeadActivity extends BaseAc<ActivityMyHeadBinding> {
    public MyHead3Adapter head3Adapter;

    @Override
    public int onCreate() {
        return R.layout.activity_my_head;
    }

    @Override
    public void initData() {
        getRecord();
    }

    @Override
    public void initView() {
        mDataBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvHeadList.setLayoutManager(new GridLayoutManager(mContext, 2));
        head3Adapter = new MyHead3Adapter();
        mDataBinding.rvHeadList.setAdapter(head3Adapter);
        // Both child views are registered for clicks, and the switch in onItemClickCallback reacts
        // only to these two ids.
        head3Adapter.addChildClickViewIds(R.id.ivHeadImg, R.id.ivHeadBot);
        head3Adapter.setOnItemClickListener(this);
        head3Adapter.setOnItemChildClickListener(this);
    }

    public final void getRecord() {
        // The empty view llEmpty is shown by default. It is swapped for the grid only when at
        // least one file is found.
        mDataBinding.llEmpty.setVisibility(View.VISIBLE);
        mDataBinding.rvHeadList.setVisibility(View.GONE);
        // Each path is the folder path joined with the file name, the same folder HeadActivity
        // writes its PNGs to.
        List<File> fileList = FileHelper.listFiles(StorageDirUtil.getBaseDir() + "/MyHeadscarf");
        List<String> paths = new ArrayList<>();
        for (File file : fileList) {
            paths.add(file.getPath());
        }
        // The adapter's list is replaced only when files are found, so an empty scan changes just
        // the visibility of the two views.
        if (paths.size() > 0) {
            head3Adapter.setList(paths);
            mDataBinding.llEmpty.setVisibility(View.GONE);
            mDataBinding.rvHeadList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivHeadImg:
                // The path is handed to the viewer through its static fields, and bean is cleared
                // so no earlier bean stays set next to the path.
                PaperLookActivity.myBitmap = head3Adapter.getItem(position);
                PaperLookActivity.bean = null;
                startActivity(PaperLookActivity.class);
                break;
            case R.id.ivHeadBot:
                int[] location = new int[2];
                // location receives the tapped view's screen coordinates, x at index 0 and y at
                // index 1, and the dialog is placed there.
                view.getLocationOnScreen(location);
                String path = head3Adapter.getItem(position);
                HeadEditDialog picDialog = new HeadEditDialog(mContext);
                picDialog.setX(location[0]);
                picDialog.setY(location[1]);
                picDialog.setSavePath(new HeadEditDialog.SavePathCallback() {
                    @Override
                    public void onSavePath() {
                        picDialog.dismiss();
                        saveAlbum(path);
                    }
                });
                picDialog.setDelPath(new HeadEditDialog.DelPathCallback() {
                    @Override
                    public void onDelPath() {
                        picDialog.dismiss();
                        FileHelper.deleteFile(path);
                        // After the file is removed, the folder is scanned again so the grid and
                        // empty view show the new contents.
                        getRecord();
                    }
                });
                picDialog.show();
                break;
        }
    }

    public final void saveAlbum(String path) {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.save_success));
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The copy runs on the background thread, and the emitted empty string only
                // triggers accept, which ignores the value and reports success.
                FileP2pUtil.copyPrivateImgToPublic(mContext, path);
                emitter.onNext("");
            }
        });
    }
}
