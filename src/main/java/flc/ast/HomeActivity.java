package flc.ast;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ash.fdgb.qgt.R;

import flc.ast.activity.CourseNotesActivity;
import flc.ast.activity.FreeDrawActivity;
import flc.ast.activity.MyHeadActivity;
import flc.ast.activity.MyLibraryActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.BigHeadFragment;
import flc.ast.fragment.PaintCopyFragment;
import flc.ast.fragment.TutorialFragment;

/**
 * The start screen. Three tab pages (page types 1 paint copy, 2 big head, 3 tutorials) share one
 * container: each is added the first time its tab is picked and then only shown or hidden, so a
 * page keeps its state. Four entries open the screens no tab leads to.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // All seven views reach onClickCallback through BaseAc.onClick.
        mDataBinding.tvTab1.setOnClickListener(this);
        mDataBinding.tvTab2.setOnClickListener(this);
        mDataBinding.tvTab3.setOnClickListener(this);
        mDataBinding.tvFreeDraw.setOnClickListener(this);
        mDataBinding.tvMyLibrary.setOnClickListener(this);
        mDataBinding.tvCourseNotes.setOnClickListener(this);
        mDataBinding.tvMyHead.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Always opens on page 1, even when the activity is recreated while another tab was shown.
        showPage(1);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvTab1:
                showPage(1);
                break;
            case R.id.tvTab2:
                showPage(2);
                break;
            case R.id.tvTab3:
                showPage(3);
                break;
            case R.id.tvFreeDraw:
                // Cleared so the screen starts a new drawing instead of reopening the last one.
                FreeDrawActivity.drawBean = null;
                startActivity(FreeDrawActivity.class);
                break;
            case R.id.tvMyLibrary:
                startActivity(MyLibraryActivity.class);
                break;
            case R.id.tvCourseNotes:
                startActivity(CourseNotesActivity.class);
                break;
            case R.id.tvMyHead:
                startActivity(MyHeadActivity.class);
                break;
        }
    }

    /**
     * Shows the page of the given type and hides the others. Pages are found by their type as
     * fragment tag, so pages the system restored after a recreation are reused, not added twice.
     */
    private void showPage(int pageType) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Types 1 to 3 are hard-coded here, in newPage() and in the three colour lines. A new page
        // needs all three changed.
        for (int type = 1; type <= 3; type++) {
            // The tag is the type as text, e.g. "2" for the big-head page.
            Fragment page = manager.findFragmentByTag(String.valueOf(type));
            if (type != pageType) {
                // A page never picked yet has no fragment, so there is nothing to hide.
                if (page != null) transaction.hide(page);
            } else if (page == null) {
                transaction.add(R.id.flContainer, newPage(type), String.valueOf(type));
            } else {
                transaction.show(page);
            }
        }
        transaction.commit();
        // Tab colours follow the requested type, not the transaction, which commit() runs later.
        mDataBinding.tvTab1.setTextColor(pageType == 1 ? Color.parseColor("#714FF0") : Color.parseColor("#999999"));
        mDataBinding.tvTab2.setTextColor(pageType == 2 ? Color.parseColor("#714FF0") : Color.parseColor("#999999"));
        mDataBinding.tvTab3.setTextColor(pageType == 3 ? Color.parseColor("#714FF0") : Color.parseColor("#999999"));
    }

    private Fragment newPage(int pageType) {
        switch (pageType) {
            case 1:
                return new PaintCopyFragment();
            case 2:
                return new BigHeadFragment();
            // Any type other than 1 or 2 gets the tutorial page.
            default:
                return new TutorialFragment();
        }
    }
}
