/*
 * Lists the image files in the Paper_PATH folder under the app's base storage directory as a
 * two-column grid, and opens PaperLookActivity for a tapped file. The folder is rescanned in every
 * onResume rather than in initData. Files deleted or added while another screen was open therefore
 * show up when the user comes back.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import ash.fdgb.qgt.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyPaperAdapter;
import flc.ast.bean.MyPaperBean;
import flc.ast.databinding.ActivityPaperRecordBinding;

import util.FileHelper;
import util.StorageDirUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class PaperRecordActivity extends BaseAc<ActivityPaperRecordBinding> {

    private MyPaperAdapter paperAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_paper_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.paperList.setLayoutManager(new GridLayoutManager(mContext, 2));
        paperAdapter = new MyPaperAdapter();
        mDataBinding.paperList.setAdapter(paperAdapter);
        paperAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Wraps each file path in a MyPaperBean with the flag false. It hides the grid while scanning
     * and shows it again only when at least one file was found, so with no files the grid stays
     * hidden.
     */
    private void getRecord(){
        List<MyPaperBean> myPaperBeanList = new ArrayList<>();
        mDataBinding.paperList.setVisibility(View.GONE);
        List<File> list = FileHelper.listFiles(StorageDirUtil.getBaseDir() + "/Paper_PATH");
        for (File s : list) {
            MyPaperBean paperBean = new MyPaperBean(s.getPath(),false);
            myPaperBeanList.add(paperBean);
        }
        if (list.size() > 0) {
            paperAdapter.setList(myPaperBeanList);
            mDataBinding.paperList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // bean is cleared so that PaperLookActivity deletes the file at this path directly instead
        // of searching the stored drawing list.
        PaperLookActivity.myBitmap = paperAdapter.getItem(position).getPaperImg();
        PaperLookActivity.bean = null;
        startActivity(PaperLookActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        getRecord();
    }
}
